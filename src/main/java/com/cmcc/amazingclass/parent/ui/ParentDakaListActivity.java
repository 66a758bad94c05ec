/*
 * Lists a student's check-in tasks in a paged, pull-to-refresh list. Pull-to-refresh and load-more
 * go to the presenter, which reports back through refreshParentDakaList to replace the rows,
 * addParentDakaList to append a page, completeNoData to stop further paging and stopLoading to end
 * the spinners. Tapping a row opens that task's detail screen, the adapter's result callback opens
 * the release screen, and the toolbar menu opens the reward screen, all for the student id from
 * the launching intent. A release or update event reloads the first page.
 */
package com.cmcc.amazingclass.parent.ui;

import android.content.Intent;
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
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.parent.bean.ParentDakaListItemBean;
import com.cmcc.amazingclass.parent.event.ParentReleaseOrUpdateDakaEvent;
import com.cmcc.amazingclass.parent.presenter.ParentDakaListPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IParentDakaList;
import com.cmcc.amazingclass.parent.ui.adapter.ParentDakaListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentDakaListActivity extends BaseMvpActivity<ParentDakaListPresenter> implements IParentDakaList {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private ParentDakaListAdapter listAdapter;

    @Override
    public ParentDakaListPresenter getPresenter() {
        return new ParentDakaListPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.refresh_recycler_view;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title and menu are set here because this screen uses a shared refresh-list layout.
        statusBarShadow.titleToolText.setText("打卡任务");
        statusBarShadow.titleToolBar.inflateMenu(R.menu.parent_daka_award);
        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Keeps the footer following the content after paging finishes, so the no-more-data footer
        // sits below the last row.
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        listAdapter = new ParentDakaListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);

        // Inflated with no parent; the adapter shows it whenever its data list is empty.
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_work_check, null);
        TextView tv_hint = inflate.findViewById(R.id.tv_hint);
        tv_hint.setText("暂无打卡任务");
        listAdapter.setEmptyView(inflate);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Any menu item opens the reward screen for this student under the same intent key this
        // screen reads.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(ParentDakaListActivity.this, ParentBeforeDakaAwardActivity.class);
                intent.putExtra("key_class_student_id", getStuId());
                startActivity(intent);
                return false;
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refreshParentDakaList();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.addParentDakaList();
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data, so the tapped row's task id is the one
                // opened.
                ParentDakaListItemBean task = listAdapter.getData().get(position);
                ParentDakaDetailActivity.startAty(getStuId(), task.punchTaskId);
            }
        });

        listAdapter.setOnResultListener(new OnResultListener<ParentDakaListItemBean>() {
            @Override
            public void onResult(int code, String msg, ParentDakaListItemBean task) {
                // The update flag is true only for task status 1, matching the rule the detail
                // screen's bottom button uses.
                ParentReleaseDakaActivity.startAct(task.stuId, task.punchTaskId, task.status == 1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.refreshParentDakaList();
    }

    /**
     * Called for both refresh and load-more, so both are finished; each animation ends after a 500
     * ms delay.
     */
    @Override
    public void stopLoading() {
        super.stopLoading();
        smartRefreshLayout.finishRefresh(500);
        smartRefreshLayout.finishLoadMore(500);
    }

    /**
     * Reads the extra on every call instead of caching it; a missing extra gives 0.
     */
    @Override
    public int getStuId() {
        return getIntent().getIntExtra("key_class_student_id", 0);
    }

    @Override
    public void refreshParentDakaList(List<ParentDakaListItemBean> dakaListItemBeans) {
        // Replaces all rows with the first page.
        listAdapter.setNewData(dakaListItemBeans);
    }

    @Override
    public void addParentDakaList(List<ParentDakaListItemBean> dakaListItemBeans) {
        // Appends a page after the existing rows.
        listAdapter.addData(dakaListItemBeans);
    }

    @Override
    public void completeNoData() {
        // Marks the list as fully loaded, so the layout stops triggering load-more.
        smartRefreshLayout.setNoMoreData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dakaEvent(ParentReleaseOrUpdateDakaEvent event) {
        mPresenter.refreshParentDakaList();
    }

    /**
     * Launch helper; the bundle key is the one getStuId reads.
     */
    public static void startAty(int stuId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_class_student_id", stuId);
        ActivityUtils.startActivity(bundle, ParentDakaListActivity.class);
    }
}
