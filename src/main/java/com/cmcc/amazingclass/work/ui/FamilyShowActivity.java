/*
 * Lists family performance entries in a pull-to-refresh list with paging, filtered by classes
 * picked from a toolbar popup. Pulling down or up calls the presenter, whose results come back
 * through refreshFamilyShowItems (replace) or addFamilyShowItems (append), and complete marks the
 * end of the data. The selected class ids are kept in classIds and exposed through getClassIds;
 * choosing classes stores the new ids and triggers an automatic refresh. EventBus events for an
 * awarded medal or a share to the class feed update the matching entry in place, keeping the list
 * consistent with the detail screen.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.work.bean.FamilyShowItemBean;
import com.cmcc.amazingclass.work.event.FamilyShowSendMedalEvent;
import com.cmcc.amazingclass.work.event.FamilyShowShareClassDyEvent;
import com.cmcc.amazingclass.work.presenter.FamilyShowPersenter;
import com.cmcc.amazingclass.work.presenter.view.IFamilyShow;
import com.cmcc.amazingclass.work.ui.adapter.FamilyShowAdapter;
import com.cmcc.amazingclass.work.ui.dialog.MyClassSelectorPopup;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyShowActivity extends BaseMvpActivity<FamilyShowPersenter> implements IFamilyShow {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private FamilyShowAdapter adapter;
    private MyClassSelectorPopup selectorPopup;
    private List<UserClassBean> classBeans;
    /**
     * Null until the popup returns a selection; read through getClassIds.
     */
    private String classIds;

    @Override
    public int setResLayoutId() {
        return R.layout.refresh_recycler_view;
    }

    @Override
    public FamilyShowPersenter getPresenter() {
        return new FamilyShowPersenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> onBackPressed());
        statusBarShadow.titleToolText.setText("家庭表现");
        // The menu item opens the class popup; its click handler is set in initEvent.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.selector);

        rv.setItemViewCacheSize(-1);
        rv.setLayoutManager(new LinearLayoutManager(this));

        adapter = new FamilyShowAdapter();
        rv.setAdapter(adapter);
        // The adapter shows this view whenever its data is empty, for example after a refresh that
        // returns no items.
        adapter.setEmptyView(R.layout.empty_honour_list, rv);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            initPopup();
            return true;
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refreshFamilyShowItems();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.addFamilyShowItems();
            }
        });
        // Lets the footer scroll with the content once loading ends, instead of staying pinned.
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // Items and the class list load independently; until classDatas arrives, the popup
        // receives a null list.
        mPresenter.refreshFamilyShowItems();

        mPresenter.getClassDatas();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both calls are made because stopLoading does not know which gesture started the load;
        // each closes its indicator after 1000 ms.
        smartRefreshLayout.finishRefresh(1000);
        smartRefreshLayout.finishLoadMore(1000);
    }

    private void initPopup() {
        // A second menu tap while the popup is open closes it instead of reopening it.
        if (selectorPopup != null && selectorPopup.isShowing()) {
            selectorPopup.dismiss();
            return;
        }
        // The popup is created once and reused afterwards.
        if (selectorPopup == null) {
            selectorPopup = new MyClassSelectorPopup();
        }
        selectorPopup.showPopup(this, classBeans, statusBarShadow, new OnResultListener<String>() {
            @Override
            public void onResult(int oprionId, String msg, String s) {
                classIds = s;
                // autoRefresh runs the refresh listener, so the reload that replaces the list uses
                // the new classIds.
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFamilyShowSendMedal(FamilyShowSendMedalEvent event) {
        // Finds the first entry whose id matches the event and sets its awarded flag to 1. The
        // list is redrawn even when no entry matches.
        for (FamilyShowItemBean tdb : adapter.getData()) {
            if (tdb.id == event.familyPerformanceId) {
                tdb.isAwardFamilyMedal = 1;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareToClassDy(FamilyShowShareClassDyEvent event) {
        // Same lookup as the medal handler, but it marks the entry as recommended.
        for (FamilyShowItemBean tdb : adapter.getData()) {
            if (tdb.id == event.familyPerformanceId) {
                tdb.isRecommend = 1;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getClassIds() {
        return classIds;
    }

    @Override
    public void refreshFamilyShowItems(List<FamilyShowItemBean> items) {
        adapter.setNewData(items);
    }

    @Override
    public void addFamilyShowItems(List<FamilyShowItemBean> items) {
        adapter.addData(items);
    }

    @Override
    public void classDatas(List<UserClassBean> datas) {
        // A null or empty reply keeps the previous class list.
        if (datas == null || datas.size() <= 0) {
            return;
        }
        classBeans = datas;
        // Every class starts checked, so the popup opens with all classes selected.
        for (UserClassBean ucd : classBeans) {
            ucd.isCheck = true;
        }
    }

    @Override
    public void complete() {
        // Stops further load-more requests.
        smartRefreshLayout.setNoMoreData(true);
    }
}
