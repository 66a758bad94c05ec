/*
 * Searches places by text and sends the chosen one to the album creation screen. initData reads
 * the city and the current PoiInfo from the launch bundle, sets up the list, initializes the
 * presenter's search and then forwards every text change to it. Results arrive in showPoiInfo. A
 * tapped item is posted as a PoiInfoEvent and CreateAlbumActivity is started; that screen's
 * onPoiInfoEvent takes the event.
 */
package com.cmcc.amazingclass.album.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.event.PoiInfoEvent;
import com.cmcc.amazingclass.album.presenter.SearchLocationPresenter;
import com.cmcc.amazingclass.album.presenter.view.ISearchLocation;
import com.cmcc.amazingclass.album.ui.adapter.LocationAdapter;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.LoginStatusBar;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

public class SearchLocationActivity extends BaseMvpActivity<SearchLocationPresenter> implements ISearchLocation {

  @BindView(R.id.status_bar)
  LoginStatusBar statusBar;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rv_location)
  RecyclerView rvLocation;

  private LocationAdapter mLocationAdapter;
  private String mCity;
  /**
   * The location chosen before this screen opened, passed to the adapter.
   */
  private PoiInfo mPoiInfo;

  @Override
  public SearchLocationPresenter getPresenter() {
    return new SearchLocationPresenter();
  }

  @Override
  public int setResLayoutId() {
    return R.layout.activity_search_location;
  }

  @Override protected void initViews() {
    super.initViews();

    toolbar.setNavigationIcon(R.mipmap.ic_arrow_back_white_24dp);
    toolbar.setNavigationOnClickListener(v -> finish());

    rvLocation.setLayoutManager(new LinearLayoutManager(this));
    rvLocation.addItemDecoration(new LineDividerDecoration(this));
  }

  @Override protected void initData() {
    super.initData();

    Intent intent = getIntent();
    // Falls back to "全国" (nationwide) when no city, or a null one, was passed.
    mCity = intent.getExtras().getString("key_location_city", "全国");
    mPoiInfo = intent.getExtras().getParcelable("key_poi_info");

    mLocationAdapter = new LocationAdapter(mPoiInfo);
    rvLocation.setAdapter(mLocationAdapter);
    // The event carries the tapped PoiInfo to CreateAlbumActivity's onPoiInfoEvent subscriber.
    mLocationAdapter.setOnLocationItemListenre(poiInfo -> {
      EventBusTool.postEvent(new PoiInfoEvent(poiInfo));
      ActivityUtils.startActivity(CreateAlbumActivity.class);
    });

    // initSearch runs before the watcher is attached, so no search is started before it.
    mPresenter.initSearch();

    etSearch.addTextChangedListener(new OnTextChangedListener() {
      // Each change sends the whole current text, so typing "abc" issues three searches: "a", "ab"
      // and "abc".
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        mPresenter.startSearch(s.toString());
      }
    });
  }

  public static void startAty(String city, PoiInfo poiInfo) {
    Bundle bundle = new Bundle();
    bundle.putString("key_location_city", city);

    bundle.putParcelable("key_poi_info", poiInfo);

    ActivityUtils.startActivity(bundle, SearchLocationActivity.class);
  }

  /**
   * Replaces the list with the latest results instead of appending to it.
   */
  @Override
  public void showPoiInfo(List<PoiInfo> poiInfoList) {
    mLocationAdapter.setNewData(poiInfoList);
  }

  /**
   * Returns the city read in initData, or "全国" by default.
   */
  @Override
  public String getCity() {
    return mCity;
  }
}
