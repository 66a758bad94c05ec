/*
 * Shows a teacher's list of work items in a RecyclerView with load-more paging, and keeps rows
 * current from event-bus messages. initData asks the presenter for the list, which comes back
 * through showTranscripList. Each load-more swipe asks for more, which comes back through
 * addTranscripList, and stopLoading ends the footer animation. Count events patch matching rows in
 * place, while a WorkListEvent requests the whole list again. Audio played from rows goes through
 * the shared SoundPlayManager singleton, which this screen stops when the playing row scrolls away
 * or the screen stops, and releases on destroy.
 */
package com.cmcc.amazingclass.work.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.cmcc.amazingclass.work.presenter.TeacherTranscriptListPresenter;
import com.cmcc.amazingclass.work.presenter.view.ITeacherTranscriptList;
import com.cmcc.amazingclass.work.ui.adapter.WorkListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherTranscriptListActivity extends BaseMvpActivity<TeacherTranscriptListPresenter> implements ITeacherTranscriptList {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_transcript_list)
    RecyclerView rvTranscriptList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private WorkListAdapter workListAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public TeacherTranscriptListPresenter getPresenter() {
        return new TeacherTranscriptListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // Pull-to-refresh is off and only the load-more footer is active; full reloads come from
        // WorkListEvent instead.
        smartRefreshLayout.setEnableRefresh(false);

        workListAdapter = new WorkListAdapter();
        rvTranscriptList.setAdapter(workListAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        rvTranscriptList.setLayoutManager(linearLayoutManager);
        workListAdapter.setEmptyView(R.layout.empty_honour_list, rvTranscriptList);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getTeacherTranscriptList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.addTeacherTranscriptList();
            }
        });

        workListAdapter.setOnWorkListItemListener(new OnWorkListItemListener() {
            @Override
            public void onClickWorkListItem(WorkBean bean) {
                // Only type 3 items open the web page on a row tap; a tap on any other type does
                // nothing.
                if (bean.getType() == 3) {
                    ShapeWebActivity.startAty(bean);
                }
            }

            @Override
            public void onClickWorkListNotice(WorkBean bean) {
                // feedBack 0 is tested first and opens CheckStatusActivity whatever the type. Only
                // when feedBack is non-zero does type 3 lead to VerifyStatusActivity, and every
                // other combination does nothing.
                if (bean.getFeedBack() == 0) {
                    CheckStatusActivity.startAty(bean);
                } else if (bean.getType() == 3) {
                    VerifyStatusActivity.startAty(bean);
                }
            }
        });
        rvTranscriptList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stops the shared player once the row it is playing leaves the visible range.
                // Example: with rows 3 to 7 visible and position 9 playing, 9 > 7, so playback
                // stops; with position 5 playing, it continues.
                int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                int currentPlayPosition = SoundPlayManager.getInstance().getCurrentPosition();
                if (currentPlayPosition < firstPosition || currentPlayPosition > lastPosition) {
                    SoundPlayManager.getInstance().stop();
                }
            }
        });
    }

    @Override
    public void showTranscripList(List<WorkBean> workBeanList) {
        workListAdapter.setNewData(workBeanList);
    }

    @Override
    public void addTranscripList(List<WorkBean> workBeanList) {
        workListAdapter.addData(workBeanList);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends the load-more animation after a 500 ms delay, once the presenter reports that
        // loading is over.
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_work_taecher_transcript_list;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is a singleton shared with other screens, so audio started here is stopped
        // when this screen is no longer visible; it is released only on destroy.
        SoundPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoundPlayManager.getInstance().release();
    }


    /**
     * 监听被查看次数变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyCountEvent(VerifyCountEntity verifyCountEntity) {
        // Delivered on the main thread, so rows can be edited and redrawn directly. The loop does
        // not break, so every row whose id equals the event's dynamicId gets the new verified
        // count and its own redraw; if rows 2 and 5 share that id, both change.
        int indexCount = workListAdapter.getData().size();
        for (int i = 0; i < indexCount; i++) {
            WorkBean workBean = workListAdapter.getData().get(i);
            if (workBean.getId() == verifyCountEntity.getData().getDynamicId()) {
                workBean.getHomeWorkNotice().setVerified(verifyCountEntity.getData().getNum());
                workListAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 监听能查看的次数变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CheckCountEvent(CheckCountEntity checkCountEntity) {
        int indexCount = workListAdapter.getData().size();
        for (int i = 0; i < indexCount; i++) {
            WorkBean workBean = workListAdapter.getData().get(i);
            // Unlike the verified handler, this loop stops at the first row whose id matches, so a
            // later row with the same id keeps its old checked count.
            if (workBean.getId() == checkCountEntity.getData().getDynamicId()) {
                workBean.getHomeWorkNotice().setChecked(checkCountEntity.getData().getNum());
                workListAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 监听作业列表变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeWorkChangeEvent(WorkListEvent event) {
        // Any work-list change asks the presenter for the list again, just as initData does.
        mPresenter.getTeacherTranscriptList();
    }

    public static void startAty() {
        // The screen needs no extras, so an empty Bundle is passed.
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, TeacherTranscriptListActivity.class);
    }
}
