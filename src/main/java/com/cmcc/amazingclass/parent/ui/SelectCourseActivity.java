/*
 * Lists the courses a student can sign up for, with pull-to-refresh and paging. The student id
 * comes from the launch extras and is read back through getStuId, both for the ISelectCourse
 * contract and by the click handlers that open SelectCourseItemListActivity. initData triggers the
 * first refresh. Results come back through refreshDatas, addDatas and completeNoData, and
 * stopLoading ends the refresh and load-more animations. The toolbar menu item opens the student's
 * own selections, while tapping a row opens that course's item list.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.SelectCourseBean;
import com.cmcc.amazingclass.parent.presenter.SelectCoursePresenter;
import com.cmcc.amazingclass.parent.presenter.view.ISelectCourse;
import com.cmcc.amazingclass.parent.ui.adapter.SelectCourseAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SelectCourseActivity extends BaseMvpActivity<SelectCoursePresenter> implements
        ISelectCourse {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initViews. initEvent and the data callbacks use it, so they need initViews to
     * have run first.
     */
    private SelectCourseAdapter adapter;

    public static void startAty(int id) {
        Bundle args = new Bundle();
        // Stored under the key getStuId reads.
        args.putInt("key_class_student_id", id);
        ActivityUtils.startActivity(args, SelectCourseActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.refresh_recycler_view;
    }

    @Override
    public SelectCoursePresenter getPresenter() {
        return new SelectCoursePresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolText.setText("选课报名");
        statusBarShadow.titleToolBar.inflateMenu(R.menu.common_text);
        statusBarShadow.titleToolBar.getMenu().findItem(R.id.common_tv).setTitle("选课报名");

        // Keeps the footer following the end of the list once completeNoData has marked the data
        // as exhausted.
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        adapter = new SelectCourseAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Inflated without a parent. The adapter shows it while its data list is empty.
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_work_check, null);
        ((TextView) empty.findViewById(R.id.tv_hint)).setText("暂无数据");
        adapter.setEmptyView(empty);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                SelectCourseItemListActivity.startMySelectAty(getStuId());
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.addSelects();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refreshSelects();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes the adapter's current data. That course's id is forwarded
                // together with the student id.
                SelectCourseItemListActivity.startSelectAty(adapter.getData().get(i).id, getStuId());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.refreshSelects();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both finish calls are made so whichever action was running ends, each after a 500 ms
        // delay.
        smartRefreshLayout.finishRefresh(500);
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public int getStuId() {
        // Defaults to 0 when the screen was started without the extra.
        return getIntent().getIntExtra("key_class_student_id", 0);
    }

    @Override
    public void refreshDatas(List<SelectCourseBean> date) {
        // Replaces the whole list with the refreshed page.
        adapter.setNewData(date);
    }

    @Override
    public void addDatas(List<SelectCourseBean> date) {
        // Appends a loaded page after the existing items.
        adapter.addData(date);
    }

    @Override
    public void completeNoData() {
        // Marks the end of the data so load-more stops being offered.
        smartRefreshLayout.setNoMoreData(true);
    }

}
