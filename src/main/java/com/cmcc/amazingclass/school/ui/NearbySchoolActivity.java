/*
 * Lists schools near the device and lets the user search, join a listed school or start creating
 * one. initViews prepares the list and ends by calling start, which either asks for location
 * permission or starts the Baidu location client. The callback on myListener passes a city and
 * location to the presenter's getNearbySchools. Load-more swipes call addNearbySchools. The
 * presenter answers through showSchoolList, which replaces the list, addSchoolList, which appends
 * to it, and stopLoading. The search and create buttons read city and coordinates from the same
 * listener at click time.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.location.MyLocationListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.presenter.NearbySchoolPresenter;
import com.cmcc.amazingclass.school.presenter.view.INearbySchool;
import com.cmcc.amazingclass.school.ui.adapter.NearbySchoolAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class NearbySchoolActivity extends BaseMvpActivity<NearbySchoolPresenter>
    implements INearbySchool {
  @BindView(R.id.status_bar_shadow)
  MainStatusBar statusBarShadow;
  @BindView(R.id.tv_search_result)
  TextView tvSearchResult;
  @BindView(R.id.btn_search)
  LinearLayout btnSearch;
  @BindView(R.id.rv_schools)
  RecyclerView rvSchools;
  @BindView(R.id.btn_start_create)
  TextView btnStartCreate;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;

  @Override
  public NearbySchoolPresenter getPresenter() {
    return new NearbySchoolPresenter();
  }

  private NearbySchoolAdapter schoolAdapter;

  @Override
  protected void initViews() {
    super.initViews();
    statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {
      finish();
    });
    // schoolAdapter exists only after this line, and initEvent registers its item click listener
    // on it, so initEvent depends on initViews having run first.
    schoolAdapter = new NearbySchoolAdapter();
    rvSchools.setAdapter(schoolAdapter);
    LinearLayoutManager schoolLayout = new LinearLayoutManager(this);
    schoolLayout.setOrientation(LinearLayoutManager.VERTICAL);
    rvSchools.setLayoutManager(schoolLayout);
    // Pull-to-refresh is off, so the only gesture left is load-more, which pages the list through
    // addNearbySchools.
    smartRefreshLayout.setEnableRefresh(false);
    // Called last, so the adapter and list are ready before any location result can reach
    // showSchoolList.
    start();
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    btnSearch.setOnClickListener(view -> {
      SearchSchoolActivity.startAty(myListener.getCity(), myListener.getLongitude(), myListener.getLatitude());
    });
    schoolAdapter.setOnItemClickListener((adapter, view, position) -> {
      JoinSchoolActivity.startAty(schoolAdapter.getItem(position));
    });
    btnStartCreate.setOnClickListener(view -> {
      CreateSchoolInfoActivity.startAty(myListener.getCity());
    });
    smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
      mPresenter.addNearbySchools();
    });
  }

  private void start() {
    // Without permission nothing starts here; once the user grants it, EasyPermissions calls
    // initLocationClient through its annotation. If the user denies it, mLocationClient stays null
    // and the list stays empty.
    if (!EasyPermissions.hasPermissions(this, CommonConstant.permission.LOCATION_PERMS)) {
      EasyPermissions.requestPermissions(this, "附近学校信息需要定位权限", RC_PERMS_LOCATION,
          CommonConstant.permission.LOCATION_PERMS);
    } else {
      initLocationClient();
    }
  }

  public final static int RC_PERMS_LOCATION = 102;

  @AfterPermissionGranted(RC_PERMS_LOCATION)
  private void initLocationClient() {
    // The callback is set before the client is created and started, so no location can arrive
    // before it is in place.
    myListener.setFirstLocation((firstLocation, currentCity) -> {
      mPresenter.getNearbySchools(currentCity, firstLocation);
    });
    mLocationClient = new LocationClient(this);
    mLocationClient.registerLocationListener(myListener);
    LocationClientOption option = new LocationClientOption();
    option.setCoorType("bd09ll");  //设置返回的定位结果坐标系
    // The client requests a new location every 3000 ms, that is every 3 seconds.
    int span = 3000;
    option.setScanSpan(span);  //设置发起定位请求的间隔
    option.setOpenGps(true);  //设置是否使用gps
    option.setIgnoreKillProcess(true);
    option.setIsNeedAddress(true);  //设置是否需要地址信息
    option.setIsNeedLocationPoiList(true);  //设置是否需要POI结果，可以在BDLocation.getPoiList()中获得
    option.setLocationNotify(true);
    option.SetIgnoreCacheException(false);
    // 5 * 60 * 1000 = 300000 ms, which is five minutes.
    option.setWifiCacheTimeOut(5 * 60 * 1000);

    mLocationClient.setLocOption(option);
    mLocationClient.start();
  }

  /**
   * A field initializer, so the listener exists from construction and the click handlers never see
   * it as null, even before a location has arrived.
   */
  private MyLocationListener myListener = new MyLocationListener();
  //声明LocationClient类
  public LocationClient mLocationClient = null;


  @Override
  public int setResLayoutId() {
    return R.layout.activity_nearby_school;
  }

  @Override
  public void stopLoading() {
    super.stopLoading();
    // SmartRefreshLayout ends the load-more animation after a 2000 ms delay instead of at once.
    smartRefreshLayout.finishLoadMore(2000);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers the case where permission was never granted and initLocationClient
    // never ran.
    if (mLocationClient != null)
      mLocationClient.stop();
  }

  @Override
  public void showSchoolList(List<SchoolDataBean> schoolBean) {
    schoolAdapter.setNewData(schoolBean);
  }

  @Override
  public void addSchoolList(List<SchoolDataBean> schoolBean) {
    schoolAdapter.addData(schoolBean);
  }
}
