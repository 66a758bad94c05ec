/*
 * Shows the feedback entries submitted for one homework and one student, using the ParentDataBean
 * passed in the launching intent. The presenter asks for the ids through getStuId and
 * getHomeWorkId and hands the fetched list back through workFeedbacakList, and stopLoading ends
 * the pull-to-refresh. The list is fetched again on first load, on pull-to-refresh, and whenever a
 * SubmitWorkSuccessEvent or EditSubmitEvent arrives. Audio from the shared SoundPlayManager stops
 * when its row scrolls out of view or the screen stops, and the player is released on destroy.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.parent.event.EditSubmitEvent;
import com.cmcc.amazingclass.parent.event.SubmitWorkSuccessEvent;
import com.cmcc.amazingclass.parent.presenter.WorkFeedbackPersenter;
import com.cmcc.amazingclass.parent.presenter.view.IWorkFeedbackList;
import com.cmcc.amazingclass.parent.ui.adapter.WorkFeedbackListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习反馈展示
 */
public class WorkFeedbackListActivity extends BaseMvpActivity<WorkFeedbackPersenter> implements IWorkFeedbackList {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private WorkFeedbackListAdapter adapter;
    /**
     * Read once in initViews from the "key_parent_data" extra; the id getters and the submit
     * button depend on it, so they need initViews to have run first.
     */
    private ParentDataBean parentDataBean;
    /**
     * Kept as a field so the scroll listener can ask for the visible row range.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Lives in the empty view, not in the bound layout, so it is looked up by hand; initEvent
     * needs initViews to have set it.
     */
    private TextView submitFeedback;

    @Override
    public int setResLayoutId() {
        return R.layout.refresh_recycler_view;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public WorkFeedbackPersenter getPresenter() {
        return new WorkFeedbackPersenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolText.setText("学习反馈展示");
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> onBackPressed());
        parentDataBean = (ParentDataBean) getIntent().getSerializableExtra("key_parent_data");
        linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new WorkFeedbackListAdapter(parentDataBean);
        rv.setAdapter(adapter);
        // Only pull-to-refresh is offered; each fetch replaces the whole list.
        smartRefreshLayout.setEnableLoadMore(false);

        // Inflated with no parent, so the adapter decides where the empty view goes; it shows only
        // while the list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_work_feedback_list_empty, null);
        submitFeedback = (TextView) view.findViewById(R.id.submit_feedback);
        adapter.setEmptyView(view);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The presenter calls stopLoading when the request ends, which closes this
                // refresh.
                mPresenter.getWorkFeedback();
            }
        });
        submitFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubmitWorkActivity.startAty(parentDataBean);
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // If rows 3 to 7 are visible and the playing row is 9, then 9 > 7 and playback
                // stops; row 5 would keep playing.
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                int position = SoundPlayManager.getInstance().getCurrentPosition();
                if (position < firstItemPosition || position > lastItemPosition) {
                    SoundPlayManager.getInstance().stop();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getWorkFeedback();
    }

    @Override
    public int getStuId() {
        return parentDataBean.getStuId();
    }

    @Override
    public long getHomeWorkId() {
        return parentDataBean.getHmId();
    }

    @Override
    public void workFeedbacakList(List<SubmitDetailBean> submitDetailBeen) {
        // Replaces the adapter contents rather than appending.
        adapter.setNewData(submitDetailBeen);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback when the screen is hidden, but keeps the player so it can be used again
        // on return.
        SoundPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared player, which this screen no longer needs once it is destroyed.
        SoundPlayManager.getInstance().release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PlanListEvent(SubmitWorkSuccessEvent refreshPlanListEvent) {
        mPresenter.getWorkFeedback();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditSubmitEvent(EditSubmitEvent editSubmitEvent) {
        mPresenter.getWorkFeedback();
    }
}
