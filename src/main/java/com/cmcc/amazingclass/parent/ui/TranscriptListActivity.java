/*
 * Lists a child's transcripts page by page and opens one in TranscriptDetailActivity when tapped.
 * initData asks the presenter for the first page. The presenter reads the child through
 * getStudentId and hands back rows: showMarkDataBean replaces them and addMarkDataBean appends
 * them. Pull-to-refresh is off. Scrolling to the end calls addMarkList, and a TranscriptListEvent
 * on the EventBus reloads the first page. Verifying a row goes through the presenter, and
 * verifyTranscriptSuccess redraws that row.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.cmcc.amazingclass.parent.event.TranscriptListEvent;
import com.cmcc.amazingclass.parent.presenter.TranscriptListPresenter;
import com.cmcc.amazingclass.parent.presenter.view.ITranscriptList;
import com.cmcc.amazingclass.parent.ui.adapter.TranscriptListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TranscriptListActivity extends BaseMvpActivity<TranscriptListPresenter> implements ITranscriptList {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_plan_list)
    RecyclerView rvMarkList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private TranscriptListAdapter mTranscriptListAdapter;
    /**
     * Child passed in through the intent. getStudentId reads it, so it must be set before initData
     * calls the presenter.
     */
    private ChildScoreDataBean mChildScoreDataBean;

    @Override
    public TranscriptListPresenter getPresenter() {
        return new TranscriptListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        mChildScoreDataBean = (ChildScoreDataBean) getIntent().getExtras().getSerializable("key_child_beans");
        // Pull-down refresh is off. A reload happens only through TranscriptListEvent, while
        // load-more stays on.
        smartRefreshLayout.setEnableRefresh(false);

        rvMarkList.setItemViewCacheSize(-1);
        mTranscriptListAdapter = new TranscriptListAdapter();
        rvMarkList.setAdapter(mTranscriptListAdapter);
        rvMarkList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows this layout while it holds no rows.
        mTranscriptListAdapter.setEmptyView(R.layout.empty_list_10, rvMarkList);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            mPresenter.addMarkList();
        });
        mTranscriptListAdapter.setOnTranscriptListener(new TranscriptListAdapter.OnTranscriptListener() {
            @Override
            public void onVerifyTranscript(StudentTranscriptBean page, int position) {
                // Only the bean reaches the presenter; the row position is not passed on.
                mPresenter.verifyTranscript(page);
            }

            @Override
            public void onStartTranscript(StudentTranscriptBean page, int position) {
                TranscriptDetailActivity.startAty(page);
            }
        });
    }

    // 全局事件监听出来
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranscriptListEvent(TranscriptListEvent event) {
        // Reloads from the first page, and showMarkDataBean then replaces every row already shown.
        mPresenter.getMarkList();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Registers the activity on the EventBus so onTranscriptListEvent is delivered.
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getMarkList();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_mark_list;
    }

    @Override
    public String getStudentId() {
        return String.valueOf(mChildScoreDataBean.getStuId());
    }

    @Override
    public void showMarkDataBean(List<StudentTranscriptBean> data) {
        // Replaces the rows; used for the first page.
        mTranscriptListAdapter.setNewData(data);
    }

    @Override
    public void addMarkDataBean(List<StudentTranscriptBean> data) {
        // Appends a later page after the rows already shown.
        mTranscriptListAdapter.addData(data);
    }

    @Override
    public void verifyTranscriptSuccess(int position) {
        // Redraws only that row from the adapter's current data.
        mTranscriptListAdapter.notifyItemChanged(position);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Closes the load-more footer after a 500 ms delay, whichever load just ended.
        smartRefreshLayout.finishLoadMore(500);
    }

    /**
     * 启动方法
     */
    public static void startAty(ChildScoreDataBean studentBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_child_beans", studentBean);
        ActivityUtils.startActivity(bundle, TranscriptListActivity.class);
    }
}
