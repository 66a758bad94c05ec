/*
 * Publishes an album post. The chosen images are compressed, each one is uploaded with a blocking
 * OSS call, and the resulting object keys are sent to createAlbum together with the class ids,
 * visibility, text and an optional location. Compression and upload run on an io thread. upAlbum
 * is called from that same thread once the upload loop finishes. An exception from compression,
 * key building or a client-side upload error ends in the "发布失败" toast, and nothing is posted.
 */
package com.cmcc.amazingclass.album.presenter;

import android.annotation.SuppressLint;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.album.enums.AlbumVisible;
import com.cmcc.amazingclass.album.event.AlbumListEvent;
import com.cmcc.amazingclass.album.model.AlbumModuleFactory;
import com.cmcc.amazingclass.album.model.AlbumService;
import com.cmcc.amazingclass.album.presenter.view.ICreateAlbum;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.common.App;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

public class CreateAlbumPresenter extends BasePresenter<ICreateAlbum> {
    private AlbumService albumService;

    public CreateAlbumPresenter(){
        albumService = AlbumModuleFactory.provideAlbumService();
    }
    @SuppressLint("CheckResult")
    public void startUpPhoto(List<UserClassBean> classIdList , AlbumVisible albumVisible, String comment, List<String> listfile, PoiInfo poiInfo){
        // just emits the whole path list once, so compression and uploading happen as one batch.
        // The returned Disposable is dropped, which is why CheckResult is suppressed.
        Observable
                .just(listfile)
                .observeOn(Schedulers.io())
                .map(
                        f -> Luban.with(App.getInstance()).load(f).get()
                )
                .observeOn(Schedulers.io())
                .map(files -> {
                            // An upload that fails on the server returns null and is skipped here. The post can
                            // therefore carry fewer files than were chosen, and an empty list
                            // still creates the post.
                            List<String> list = new ArrayList<String>();
                            for (File file:files) {
                                // The suffix is taken from the last "." and includes the dot, for
                                // example "/sd/a.jpg" gives ".jpg". A path with no dot makes
                                // substring(-1) throw, which ends in the failure toast.
                                String suffix = file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("."));//获取文件类型
                                String fileName="icon/class/album/"+ UserCacheUtils.getUserId()+"/"+System.currentTimeMillis()+suffix;
                                // A ClientException is rethrown as a RuntimeException. That aborts
                                // the whole loop, so no post is created.
                                String resultURL = upPhotot(fileName,file);
                                if(Helper.isNotEmpty(resultURL)){
                                    list.add(resultURL);
                                }
                            }
                            return list;
                        }
                ).subscribe(list ->{
                    // Runs on the io thread, because no observeOn back to the main thread follows.
                    upAlbum(classIdList,albumVisible,comment,list,poiInfo);
        }, throwable -> ToastUtils.showShort("发布失败"));
    }


    private void upAlbum(List<UserClassBean> classIdList , AlbumVisible albumVisible, String comment, List<String> list, PoiInfo poiInfo){
        // The logged-in parameters form the base. The map is merged last, so its keys override any
        // that share a name.
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        ParmsMap map = new ParmsMap();
        map.put("classIdList", StringUtils.appendComma(classIdList));
        map.put("visible", String.valueOf(albumVisible.getCode()));
        map.put("content", comment);
        map.put("files", StringUtils.getStringList(list));
        // poiInfo and its uid must be non-null. The "-1" placeholder from AlbumLocatioPresenter
        // means no location fields are sent.
        if(!poiInfo.getUid().equals("-1")){
            map.put("province",poiInfo.getProvince());
            map.put("city",poiInfo.getCity());
            map.put("district",poiInfo.getArea());
            map.put("address",poiInfo.getName());
            // Coordinates are sent only when the POI carries a location. The address fields above
            // are sent either way.
            if(poiInfo.getLocation() != null){
                map.put("longitude",String.valueOf(poiInfo.getLocation().longitude));
                map.put("latitude",String.valueOf(poiInfo.getLocation().latitude));
            }
        }

        parms.putAll(map);
        // BaseSubscriber is bound to the view for the other callbacks. onNext reports success and
        // posts AlbumListEvent whatever Boolean arrives.
        albumService.createAlbum(parms).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean b) {
                ToastUtils.showShort("发布成功");
                EventBusTool.postEvent(new AlbumListEvent());
            }
        });
    }

    /**
     * Uploads synchronously and returns the object key, not a full URL. Returns null on a service
     * error and throws on a client error.
     */
    private String upPhotot(String fileName,File file){
        PutObjectRequest put = new PutObjectRequest(BaseConstant.BUCKET_NAME, fileName,file.getAbsolutePath());
        try {
            // putObject blocks until the upload completes. This is only acceptable because
            // startUpPhoto calls it from the io thread.
            OssManager.getInstance().getOss().putObject(put);
            return put.getObjectKey();

        } catch (ClientException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (ServiceException e) {
            ToastUtils.showShort("服务器异常");
        }
        return  null;
    }
    
}
