/*
 * Paged list of plans for one child, with audio playback inside the rows. The child bean arrives
 * serialized in the extras and supplies the student id the presenter queries. initData loads the
 * first page, pulling up appends more, and a PlanListEvent reloads from the start. The presenter
 * pushes results back through showParentDataBean, which replaces the rows, and addParentDataBean,
 * which appends them. Row buttons open the submit, edit or detail screens, while a scroll
 * listener, onPause and onDestroy stop the shared sound player from playing audio that is no
 * longer on screen.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.event.PlanListEvent;
import com.cmcc.amazingclass.parent.presenter.PlanListPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IPlanList;
import com.cmcc.amazingclass.parent.ui.adapter.PlanListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanListActivity extends BaseMvpActivity<PlanListPresenter> implements IPlanList {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_plan_list)
    RecyclerView rvPlanList;

    private PlanListAdapter mPlanListAdapter;
    /**
     * Set in initViews from the extras; getStudentId dereferences it, so it must be filled before
     * the presenter asks.
     */
    private ChildScoreDataBean mChildScoreDataBean;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Kept as a field because the scroll listener needs its visible range.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    public PlanListPresenter getPresenter() {
        return new PlanListPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_plan_list;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        // Expects the bean that startAty stores under this key.
        mChildScoreDataBean = (ChildScoreDataBean) getIntent().getExtras().getSerializable("key_child_beans");
        // Pull-down refresh is off; only load-more is used, and full reloads come from
        // PlanListEvent.
        smartRefreshLayout.setEnableRefresh(false);
        rvPlanList.setItemViewCacheSize(-1);
        mPlanListAdapter = new PlanListAdapter();
        rvPlanList.setAdapter(mPlanListAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        rvPlanList.setLayoutManager(linearLayoutManager);
        // Shown by the adapter while it has no rows.
        mPlanListAdapter.setEmptyView(R.layout.empty_list_10, rvPlanList);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getPlanList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pulling up asks the presenter for the next page, which comes back through
        // addParentDataBean.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.addPlanList());
        mPlanListAdapter.setOnPlanListener(new PlanListAdapter.OnPlanListener() {
            @Override
            public void onVerifyPlan(ParentDataBean item, int position) {
                SubmitWorkActivity.startAty(item);
            }

            @Override
            public void onChangePlan(ParentDataBean item, int position) {
                // Editing passes null as the second argument.
                EditWorkSubmitActivity.startAty(item, null);
            }

            @Override
            public void onSeePlanComment(ParentDataBean item, int position) {
                // Viewing comments and starting a plan both open the detail screen with the row
                // position.
                WorkDetailActivity.startAty(position, item);
            }

            @Override
            public void onStartPlan(ParentDataBean item, int position) {
                WorkDetailActivity.startAty(position, item);
            }
        });

        rvPlanList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stops playback once the row that owns the audio leaves the screen. With rows 3
                // to 7 visible and audio at row 1, playback stops; with audio at row 5, it keeps
                // going.
                int first = linearLayoutManager.findFirstVisibleItemPosition();
                int end = linearLayoutManager.findLastVisibleItemPosition();
                int currentPosition = SoundPlayManager.getInstance().getCurrentPosition();
                if (currentPosition < first || currentPosition > end) {
                    SoundPlayManager.getInstance().stop();
                }
            }
        });
    }

    @Override
    public String getStudentId() {
        // Converted to text because the presenter interface takes a string id.
        return String.valueOf(mChildScoreDataBean.getStuId());
    }

    @Override
    public void showParentDataBean(List<ParentDataBean> parentDataBeans) {
        mPlanListAdapter.setNewData(parentDataBeans);
    }

    @Override
    public void addParentDataBean(List<ParentDataBean> parentDataBeans) {
        mPlanListAdapter.addData(parentDataBeans);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends the load-more spinner after a 500 ms delay.
        smartRefreshLayout.finishLoadMore(500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PlanListEvent(PlanListEvent event) {
        mPresenter.getPlanList();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than stops, so audio halts while the screen is hidden.
        SoundPlayManager.getInstance().pause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared player when the list goes away.
        SoundPlayManager.getInstance().release();
    }


    /**
     * Serializes the child bean into the bundle under the key that initViews reads.
     */
    public static void startAty(ChildScoreDataBean childScoreDataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_child_beans", childScoreDataBean);
        ActivityUtils.startActivity(bundle, PlanListActivity.class);
    }


}
