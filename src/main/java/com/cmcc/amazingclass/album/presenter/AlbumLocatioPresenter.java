/*
 * Publishes an album post. The chosen images are compressed, each one is uploaded with a blocking
 * OSS call, and the resulting object keys are sent to createAlbum together with the class ids,
 * visibility, text and an optional location. Compression and upload run on an io thread. upAlbum
 * is called from that same thread once the upload loop finishes. An exception from compression,
 * key building or a client-side upload error ends in the "发布失败" toast, and nothing is posted.
 */
package com.cmcc.amazingclass.album.presenter;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cmcc.amazingclass.album.presenter.view.IAlbumLocatio;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.location.MyLocationListener;
import com.velradex.core.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class AlbumLocatioPresenter extends BasePresenter<IAlbumLocatio> {
    /**
     * Receives every fix from mLocationClient. It also holds the city that getCity returns, so the
     * same instance is shared by the client callbacks and the view.
     */
    private MyLocationListener myListener = new MyLocationListener();
    private LocationClient mLocationClient = null;
    private GeoCoder mGeoCoder;

    /**
     * Only the reverse-geocode callback reaches the view. A null or failed result calls
     * stopLoading and returns.
     */
    private OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        // 反地理编码查询结果回调函数
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                getView().stopLoading();
                return;
            }
            List<PoiInfo> poiList = result.getPoiList();
            // A null list is replaced so the placeholder below can still be inserted. The view
            // therefore always gets at least one entry on success.
            if(poiList == null) poiList = new ArrayList<>();
            // 首项为“不显示”位置的选项
            PoiInfo info = new PoiInfo();
            info.setName("不显示");
            // The uid "-1" identifies the placeholder. CreateAlbumPresenter.upAlbum sends no
            // location fields when the chosen PoiInfo has this uid.
            info.setUid("-1");
            poiList.add(0,info);
            getView().showPoiInfo(poiList);
            getView().stopLoading();
        }

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                return ;
            }
        }
    } ;

    public void initLocationClient(){
        getView().showLoading();
        // The geocoder is created and wired to listener before the client starts, so mGeoCoder is
        // already non-null when the location callback below runs.
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(listener);

        // Takes the lat/lon the listener reports and sends an asynchronous reverse geocode
        // request. Its result arrives in listener.onGetReverseGeoCodeResult. The view's search
        // menu is set up at the same moment.
        myListener.setFirstLocation((lat,lon) -> {
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(new LatLng(lat, lon));
            mGeoCoder.reverseGeoCode(reverseGeoCodeOption);
            getView().initSearchMenu();
        });

        // 声明LocationClient类实例并配置定位参数
        mLocationClient = new LocationClient(App.getInstance());
        // 注册监听函数
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // bd09ll is the coordinate type the callback receives, and those coordinates are passed to
        // LatLng unconverted.
        option.setCoorType("bd09ll");// 设置定位结果类型
        // A non-zero scan span keeps requesting fixes every 3000 ms until stop is called in
        // detachView.
        option.setScanSpan(3000);// 设置发起定位请求的间隔时间为3000ms
        option.setOpenGps(true);// 打开gps
        option.setIgnoreKillProcess(true);// 设置stop的时候是否是杀死进程
        option.setIsNeedAddress(true);// 需要地址信息
        option.setIsNeedLocationPoiList(true);//附近poi
        option.setLocationNotify(true);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.SetIgnoreCacheException(false);
        // 5*60*1000 = 300000 ms, i.e. five minutes.
        option.setWifiCacheTimeOut(5*60*1000);//设置wifi定位缓存时间，单位毫秒
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    public String getCity(){
        // Delegates to the listener, so the value depends on what the listener has stored from
        // received fixes.
        return myListener.getCity();
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null checks let detachView run even if initLocationClient was never called.
        if (null != mLocationClient)
            mLocationClient.stop();
        if (null != mGeoCoder)
            mGeoCoder.destroy();
    }
}
