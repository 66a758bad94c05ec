/*
 * Lists a child's check-in messages for one task, and the presenter does the fetching. initData
 * asks for a full refresh, pull-to-refresh repeats it, and load-more asks for the next page.
 * Results come back through refreshNoReadData, addNoReadData, loadCompleteNoDatas and stopLoading.
 * The view interface also exposes the student id, the task id and noReadIdList, the one piece of
 * state shared across calls: a refresh sets it and each load-more reads it.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.ParentDakaNoReadMsgItemBean;
import com.cmcc.amazingclass.parent.presenter.ParentDakaNoReadMsgPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IParentDakaNoReadMsg;
import com.cmcc.amazingclass.parent.ui.adapter.ParentDakaNoReadMsgAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

/**
 * Messages about a child's check-ins of one task (likes, comments, teacher notes). The unread ones
 * come first, above a "以上为最新消息" row, then the earlier ones page by page.
 */
public class ParentDakaNoReadMsgActivity extends BaseMvpActivity<ParentDakaNoReadMsgPresenter>
        implements IParentDakaNoReadMsg {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ParentDakaNoReadMsgAdapter msgAdapter;
    /**
     * Ids of the messages that were unread when the list was last refreshed, joined by commas;
     * sent with every later page.
     */
    private String noReadIdList = "";

    @Override
    public ParentDakaNoReadMsgPresenter getPresenter() {
        // Each call makes a new presenter; the calls below go through mPresenter, the presenter
        // the base class holds.
        return new ParentDakaNoReadMsgPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.refresh_recycler_view;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // titleToolText and titleToolBar are fields of MainStatusBar, and the navigation icon acts
        // like the back key.
        statusBarShadow.titleToolText.setText("打卡消息");
        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Lets the footer follow the last item once loading has finished, so the no-more-data
        // footer sits right under a short list.
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        msgAdapter = new ParentDakaNoReadMsgAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(msgAdapter);

        // The view is inflated with a null parent, so layout params from the XML root are dropped;
        // the adapter shows this view while the list has no items.
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_work_check, null);
        TextView tvHint = inflate.findViewById(R.id.tv_hint);
        tvHint.setText("暂无消息");
        msgAdapter.setEmptyView(inflate);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more results are appended through addNoReadData and depend on the
                // noReadIdList left by the last refresh.
                mPresenter.addParentDakaNoRead();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh goes through refreshNoReadData, which replaces noReadIdList and clears
                // the no-more-data flag.
                mPresenter.refreshParentDakaAllNoReads();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load is a refresh, so noReadIdList is set before any load-more can send it.
        mPresenter.refreshParentDakaAllNoReads();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // One stop callback serves both refresh and load-more, so both are finished here, each
        // after a 500 ms delay.
        smartRefreshLayout.finishRefresh(500);
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public void refreshNoReadData(List<ParentDakaNoReadMsgItemBean> list, List<ParentDakaNoReadMsgItemBean> noReadList) {
        // Only the unread subset feeds the id string, while the full list passed in beside it is
        // what the adapter shows.
        noReadIdList = StringUtils.appendComma(noReadList);
        // A new first page may have more pages after it, so the no-more-data state left by an
        // earlier load-more is cleared before the list is replaced.
        smartRefreshLayout.setNoMoreData(false);
        msgAdapter.setNewData(list);
    }

    @Override
    public void addNoReadData(List<ParentDakaNoReadMsgItemBean> list) {
        // Appends after the current items without filtering duplicates.
        msgAdapter.addData(list);
    }

    @Override
    public void loadCompleteNoDatas() {
        // Paging stops only on this call, and the next refresh clears the flag again.
        smartRefreshLayout.setNoMoreData(true);
    }

    @Override
    public String getNoReadIdList() {
        return noReadIdList;
    }

    @Override
    public int getStuId() {
        // Returns 0 when the extra is missing, for example when the activity was started without
        // startAct.
        return getIntent().getIntExtra("key_class_student_id", 0);
    }

    @Override
    public int getPunchTaskId() {
        // The key "punch_Task_Id" must match the one in startAct exactly, case included; any
        // mismatch silently gives 0.
        return getIntent().getIntExtra("punch_Task_Id", 0);
    }

    /**
     * Writes the keys that getStuId and getPunchTaskId read.
     */
    public static void startAct(int stuId, int punchTaskId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_class_student_id", stuId);
        bundle.putInt("punch_Task_Id", punchTaskId);
        // ActivityUtils starts the activity with the bundle as its extras, so callers pass no
        // Context.
        ActivityUtils.startActivity(bundle, ParentDakaNoReadMsgActivity.class);
    }
}
