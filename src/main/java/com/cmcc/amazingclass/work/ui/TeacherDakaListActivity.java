/*
 * Shows the teacher's check-in tasks as a paged list with pull-to-refresh and load-more. The
 * presenter replies with refreshTeacherDakaList to replace the data, addTeacherDakaList to append
 * a page and completeNoData when no pages remain. stopLoading ends both indicators. Tapping a task
 * opens TeacherDakaDetailActivity with its id under the "punch_Task_Id" key that screen reads. The
 * toolbar action opens ReleaseDakaChooseActivity, and a TeacherDeleteAndAddDakaEvent reloads the
 * list from the first page.
 */
package com.cmcc.amazingclass.work.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.bean.TeacherDakaListItem;
import com.cmcc.amazingclass.work.event.TeacherDeleteAndAddDakaEvent;
import com.cmcc.amazingclass.work.presenter.TeacherDakaListPresenter;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaList;
import com.cmcc.amazingclass.work.ui.adapter.TeacherDakaListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老师打卡列表
 */
public class TeacherDakaListActivity extends BaseMvpActivity<TeacherDakaListPresenter> implements ITeacherDakaList {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds the list data. Item clicks index into its getData(), and the presenter callbacks
     * replace or extend it.
     */
    private TeacherDakaListAdapter dakaListAdapter;

    @Override
    public TeacherDakaListPresenter getPresenter() {
        return new TeacherDakaListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolText.setText("打卡任务");

        statusBarShadow.titleToolBar.inflateMenu(R.menu.release);

        // With this setting the footer follows the content once loading has finished with no more
        // data, instead of staying pinned at the bottom.
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        rv.setItemViewCacheSize(-1);
        dakaListAdapter = new TeacherDakaListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(dakaListAdapter);

        // The empty view is inflated without a parent and shown by the adapter whenever the data
        // list is empty, with its hint text replaced.
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_work_check, null);
        ((TextView) inflate.findViewById(R.id.tv_hint)).setText("打卡列表是空的，快去发布打卡任务吧");
        dakaListAdapter.setEmptyView(inflate);

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        statusBarShadow.titleToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any toolbar menu item starts the release flow, since only the release menu is
                // inflated.
                startActivity(new Intent(TeacherDakaListActivity.this, ReleaseDakaChooseActivity.class));
                return false;
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from the start, and its result replaces the adapter data
                // through refreshTeacherDakaList.
                mPresenter.refreshTeacherDakaList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page, which is appended through addTeacherDakaList.
                mPresenter.addTeacherDakaList();
            }
        });

        dakaListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is used directly as an index into the adapter's data.
                List<TeacherDakaListItem> data = dakaListAdapter.getData();
                Intent intent = new Intent(TeacherDakaListActivity.this, TeacherDakaDetailActivity.class);
                intent.putExtra("punch_Task_Id", data.get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses the same refresh path as pull-to-refresh.
        mPresenter.refreshTeacherDakaList();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.refresh_recycler_view;
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both finish calls are made whichever action was running, each with a 500 ms delay before
        // the indicator closes.
        smartRefreshLayout.finishRefresh(500);
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public void refreshTeacherDakaList(List<TeacherDakaListItem> teacherDakaListItems) {
        dakaListAdapter.setNewData(teacherDakaListItems);
    }

    @Override
    public void addTeacherDakaList(List<TeacherDakaListItem> teacherDakaListItems) {
        dakaListAdapter.addData(teacherDakaListItems);

    }

    @Override
    public void completeNoData() {
        // Marks the footer as having no more data so further load-more is not triggered.
        smartRefreshLayout.setNoMoreData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TeacherDeleteAndAddDakaEvent event) {
        // Runs on the main thread. After a task is added or deleted elsewhere, the whole list is
        // reloaded rather than patched.
        mPresenter.refreshTeacherDakaList();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true lets the base activity register this screen for events, so the subscriber
        // above receives them.
        return true;
    }
}
