/*
 * Location picker screen: it lists POIs, with the currently chosen one passed in through startAty,
 * asks the presenter to start the location client in initData, and fills the list whenever
 * showPoiInfo is called. Tapping an item posts a PoiInfoEvent on the event bus and closes the
 * screen, so the caller gets the choice as an event rather than an activity result. The search
 * menu item is added only when initSearchMenu is called, and it opens SearchLocationActivity with
 * the presenter's city and the same current POI.
 */
package com.cmcc.amazingclass.album.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.event.PoiInfoEvent;
import com.cmcc.amazingclass.album.presenter.AlbumLocatioPresenter;
import com.cmcc.amazingclass.album.presenter.view.IAlbumLocatio;
import com.cmcc.amazingclass.album.ui.adapter.LocationAdapter;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

/**
 * 相册位置选择
 */

public class AlbumLocatioActivity extends BaseMvpActivity<AlbumLocatioPresenter> implements IAlbumLocatio{
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;

    private LocationAdapter mLocationAdapter;
    private PoiInfo mPoiInfo;


    @Override
    public AlbumLocatioPresenter getPresenter() {
        return new AlbumLocatioPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

        // The activity must be started through startAty so the extras exist; the key matches the
        // one written there.
        mPoiInfo = getIntent().getExtras().getParcelable("key_poi_info");

        rvLocation.setLayoutManager(new LinearLayoutManager(this));
        rvLocation.addItemDecoration(new LineDividerDecoration(this));
        mLocationAdapter = new LocationAdapter(mPoiInfo);
        rvLocation.setAdapter(mLocationAdapter);
        // A choice is delivered only through the event bus, and the screen closes at once without
        // setting an activity result.
        mLocationAdapter.setOnLocationItemListenre(poiInfo -> {
            EventBusTool.postEvent(new PoiInfoEvent(poiInfo));
            finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.initLocationClient();
    }

    @Override
    public void initSearchMenu() {
        statusBarShadow.titleToolBar.inflateMenu(R.menu.search);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            // The search screen gets the presenter's current city and the same preselected POI.
            SearchLocationActivity.startAty(mPresenter.getCity(),mPoiInfo);
            return true;
        });
    }

    @Override
    public void showPoiInfo(List<PoiInfo> poiInfoList) {
        // Replaces the adapter's whole list with the new results rather than appending.
        mLocationAdapter.setNewData(poiInfoList);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_album_locatio;
    }

    /**
     * Stores the POI under key_poi_info, which initViews reads back.
     */
    public static void startAty(PoiInfo poiInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_poi_info", poiInfo);
        ActivityUtils.startActivity(bundle,AlbumLocatioActivity.class);
    }
}
