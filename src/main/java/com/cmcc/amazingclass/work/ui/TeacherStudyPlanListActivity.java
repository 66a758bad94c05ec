/*
 * Shows the teacher's paged list of study plans, sharing the adapter and row-update logic used for
 * notices. The base activity calls initViews to build the toolbar and list, initData to load the
 * first page, and initEvent to wire load-more, row clicks and the audio scroll check. The
 * presenter delivers pages through showStudyPlanList and addStudyPlanList. EventBus subscribers
 * patch counters on matching rows or reload the list. The shared SoundPlayManager is stopped when
 * its row leaves view, paused in onPause and released in onDestroy.
 */
package com.cmcc.amazingclass.work.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.mqtt.bean.CheckCountEntity;
import com.cmcc.amazingclass.common.mqtt.bean.VerifyCountEntity;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.event.WorkListEvent;
import com.cmcc.amazingclass.work.listener.OnWorkListItemListener;
import com.cmcc.amazingclass.work.presenter.TeacherStudyPlanListPresenter;
import com.cmcc.amazingclass.work.presenter.view.ITeacherStudyPlanList;
import com.cmcc.amazingclass.work.ui.adapter.WorkListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherStudyPlanListActivity extends BaseMvpActivity<TeacherStudyPlanListPresenter> implements ITeacherStudyPlanList {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_study_plan_list)
    RecyclerView rvStudyPlanList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    private WorkListAdapter workListAdapter;

    private LinearLayoutManager linearLayoutManager;

    /**
     * 设置presenter
     */
    @Override
    public TeacherStudyPlanListPresenter getPresenter() {
        return new TeacherStudyPlanListPresenter();
    }

    /**
     * 设置layout文件
     */
    @Override
    public int setResLayoutId() {
        return R.layout.activity_work_study_plan;
    }

    /**
     * 方法描述：注册eventbus
     */
    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * 方法描述：初始化控件
     */
    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        //发布学习计划
        statusBarShadow.titleToolBar.inflateMenu(R.menu.release);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            // The release menu item opens subject selection as the first step of publishing a
            // plan.
            SelectUserSubjectActivity.startAty();
            return true;
        });
        // Refresh by pull is disabled; new data arrives only through load-more, initData or a
        // WorkListEvent.
        smartRefreshLayout.setEnableRefresh(false);

        workListAdapter = new WorkListAdapter();
        rvStudyPlanList.setAdapter(workListAdapter);
        linearLayoutManager = new LinearLayoutManager(TeacherStudyPlanListActivity.this);
        rvStudyPlanList.setLayoutManager(linearLayoutManager);
        rvStudyPlanList.setItemViewCacheSize(-1);

        // The empty layout is shown by the adapter whenever it holds no rows.
        workListAdapter.setEmptyView(R.layout.empty_honour_list, rvStudyPlanList);
    }


    /**
     * 方法描述：初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Unlike the notice list, a loading indicator is shown before the first request;
        // stopLoading ends it.
        showLoading();
        mPresenter.getTeacherStudyPlanList();
    }

    /**
     * 方法描述：初始化事件
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        // Each load-more asks the presenter for the next page, which arrives through
        // addStudyPlanList.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.addTeacherStudyPlanList());

        workListAdapter.setOnWorkListItemListener(new OnWorkListItemListener() {

            @Override
            public void onClickWorkListItem(WorkBean workBean) {
                // Only type 1 items open the plan detail; other types are ignored.
                if (workBean.getType() == 1) {
                    WorkDetailNewActiviaty.startAty(workBean);
                }
            }

            @Override
            public void onClickWorkListNotice(WorkBean workBean) {
                // Feedback 0 always opens check status; otherwise only type 1 items open the
                // submit-status screen.
                if (workBean.getFeedBack() == 0) {
                    CheckStatusActivity.startAty(workBean);
                } else {
                    if (workBean.getType() == 1) {
                        // 学习计划
                        SubmitStatusActivity.startAty(workBean);
                    }
                }
            }
        });

        // 播放中的条目滑出可见区域时停止播放
        rvStudyPlanList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: visible rows 0 to 5 and playback at row 8 gives 8 > 5, so playback
                // stops. The listener is added here in initEvent, after initViews has created the
                // layout manager it reads.
                int first = linearLayoutManager.findFirstVisibleItemPosition();
                int last = linearLayoutManager.findLastVisibleItemPosition();
                int pos = SoundPlayManager.getInstance().getCurrentPosition();
                if (pos < first || pos > last) {
                    SoundPlayManager.getInstance().stop();
                }
            }
        });
    }

    /**
     * 方法描述：停止刷新
     */
    @Override
    public void stopLoading() {
        super.stopLoading();
        // Delays finishing the load-more footer by 500 ms after the base loading state ends.
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public void showStudyPlanList(List<WorkBean> list) {
        // Replaces all rows with the first page.
        workListAdapter.setNewData(list);
    }

    @Override
    public void addStudyPlanList(List<WorkBean> list) {
        // Appends the next page to the current rows.
        workListAdapter.addData(list);
    }

    @Override
    public void onPause() {
        super.onPause();
        SoundPlayManager.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoundPlayManager.getInstance().release();
    }

    /**
     * 方法描述：通知已核对数量
     *
     * @param verifyCountEntity {@link VerifyCountEntity}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyCountEvent(VerifyCountEntity verifyCountEntity) {
        for (int i = 0, len = workListAdapter.getData().size(); i < len; i++) {
            WorkBean item = workListAdapter.getData().get(i);
            // Every row whose id equals the event's dynamic id gets the new verified count and is
            // redrawn on its own.
            if (item.getId() == verifyCountEntity.getData().getDynamicId()) {
                item.getHomeWorkNotice().setVerified(verifyCountEntity.getData().getNum());
                workListAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 方法描述：通知查看数量
     *
     * @param checkCountEntity {@link CheckCountEntity}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CheckCountEvent(CheckCountEntity checkCountEntity) {
        for (int i = 0, len = workListAdapter.getData().size(); i < len; i++) {
            WorkBean item = workListAdapter.getData().get(i);
            if (item.getId() == checkCountEntity.getData().getDynamicId()) {
                item.getHomeWorkNotice().setChecked(checkCountEntity.getData().getNum());
                workListAdapter.notifyItemChanged(i);
                // Only the first matching row gets the new checked count; the loop ends there.
                break;
            }
        }
    }

    /**
     * 方法描述：收到刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeWorkChangeEvent(WorkListEvent event) {
        // Reloads from the first page whenever any work list change is posted.
        mPresenter.getTeacherStudyPlanList();
    }

    /**
     * 方法描述：跳到此界面
     */
    public static void startAty() {
        // Opens the list with an empty bundle.
        ActivityUtils.startActivity(new Bundle(), TeacherStudyPlanListActivity.class);
    }
}
