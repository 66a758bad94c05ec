/*
 * Shows one student's growth records in a pull-to-refresh list, with a toolbar action that opens
 * AddNewFamilyShowActivity to add a record. The student id comes from the start intent and is
 * exposed through getStuId on the IChildGrowup view interface. Of the view methods,
 * refreshGrowupList replaces the rows, loadGrowupList appends rows, loadComplete marks the end of
 * the data, and stopLoading closes both refresh animations. A pull-down, the first load and an
 * AddNewFamilyShowEvent all lead to the presenter's refreshGrowupList, and a pull-up leads to its
 * loadGrowupList.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.ChildGrowupItemBean;
import com.cmcc.amazingclass.parent.event.AddNewFamilyShowEvent;
import com.cmcc.amazingclass.parent.presenter.ChildGrowupPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IChildGrowup;
import com.cmcc.amazingclass.parent.ui.adapter.ChildGrowupAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildGrowupActivity extends BaseMvpActivity<ChildGrowupPresenter> implements IChildGrowup {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_work_list)
    RecyclerView rvWorkList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    private ChildGrowupAdapter adapter;

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public ChildGrowupPresenter getPresenter() {
        return new ChildGrowupPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolText.setText("成长记录");
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> onBackPressed());

        statusBarShadow.titleToolBar.inflateMenu(R.menu.add);
        adapter = new ChildGrowupAdapter();
        rvWorkList.setLayoutManager(new LinearLayoutManager(this));
        rvWorkList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_list_10, rvWorkList);
        // The empty view is read right after setEmptyView has inflated it, and its layout must
        // contain R.id.tv or setText throws.
        TextView textView = adapter.getEmptyView().findViewById(R.id.tv);
        textView.setText("暂无信息");
        // Keeps the footer following the content once loading is finished, which shows after
        // loadComplete has set no-more-data.
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refreshGrowupList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadGrowupList();
            }
        });

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            ActivityUtils.startActivity(AddNewFamilyShowActivity.class);
            return true;
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses the same presenter call as a pull-down refresh.
        mPresenter.refreshGrowupList();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both animations are closed because stopLoading does not know whether a refresh or a
        // load-more was running. Each waits 1000 ms before it closes.
        smartRefreshLayout.finishRefresh(1000);
        smartRefreshLayout.finishLoadMore(1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherCommentWorkEvent(AddNewFamilyShowEvent event){
        // autoRefresh plays the refresh animation and fires the OnRefreshListener set in
        // initViews, so a newly added record reloads the list through refreshGrowupList.
        smartRefreshLayout.autoRefresh();
    }


    @Override
    public int setResLayoutId() {
        return R.layout.activity_work_list;
    }


    @Override
    public int getStuId() {
        // Returns 0 when the activity was started without key_student_id, that is, not through
        // startAty.
        return getIntent().getIntExtra("key_student_id", 0);
    }

    @Override
    public void refreshGrowupList(List<ChildGrowupItemBean> growupList) {
        // Replaces every row with the new list, as after a refresh.
        adapter.setNewData(growupList);
    }

    @Override
    public void loadGrowupList(List<ChildGrowupItemBean> growupList) {
        // Appends to the rows already shown and keeps the earlier pages.
        adapter.addData(growupList);
    }

    @Override
    public void loadComplete() {
        // Once this is set, further pull-ups no longer reach onLoadMore.
        smartRefreshLayout.setNoMoreData(true);
    }

    public static void startAty(int studentid) {
        Bundle bundle=new Bundle();
        bundle.putInt("key_student_id", studentid);
        ActivityUtils.startActivity(bundle, ChildGrowupActivity.class);
    }
}
