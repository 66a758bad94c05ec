/*
 * Shows the teacher's paged list of notices and keeps each row's counters current while the screen
 * is open. The base activity calls initViews, initData and initEvent. These set up the toolbar and
 * list, load the first page through the presenter, and wire load-more and row clicks. The
 * presenter answers through showNotifyList and addNotifyList, which replace or append the
 * adapter's data. EventBus subscribers patch the verified or checked count of the row whose id
 * matches the event, or reload the whole list. A shared SoundPlayManager is stopped when its
 * playing row scrolls off screen, paused in onPause and released in onDestroy.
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
import com.cmcc.amazingclass.work.presenter.TeacherNotifyListPresenter;
import com.cmcc.amazingclass.work.presenter.view.ITeacherNotifyList;
import com.cmcc.amazingclass.work.ui.adapter.WorkListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherNotifyListActivity extends BaseMvpActivity<TeacherNotifyListPresenter> implements ITeacherNotifyList {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_notify_list)
    RecyclerView rvNotifyList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initViews and used by initEvent and the event handlers, so initViews must run
     * before those.
     */
    private WorkListAdapter workListAdapter;

    /**
     * Kept as a field so the scroll listener can ask it for the visible position range.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * 设置presenter
     */
    @Override
    public TeacherNotifyListPresenter getPresenter() {
        return new TeacherNotifyListPresenter();
    }

    /**
     * 设置layout文件
     */
    @Override
    public int setResLayoutId() {
        return R.layout.activity_work_notify_list;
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
        statusBarShadow.titleToolBar.inflateMenu(R.menu.release);
        // The release menu item opens the create-notice screen; returning true marks the click as
        // handled.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            CreateNotifyActivity.startAty();
            return true;
        });

        // Pull-to-refresh is turned off, so only load-more is used; a full reload comes from
        // initData or a WorkListEvent.
        smartRefreshLayout.setEnableRefresh(false);
        workListAdapter = new WorkListAdapter();
        rvNotifyList.setAdapter(workListAdapter);
        linearLayoutManager = new LinearLayoutManager(TeacherNotifyListActivity.this);
        rvNotifyList.setLayoutManager(linearLayoutManager);
        rvNotifyList.setItemViewCacheSize(-1);

        workListAdapter.setEmptyView(R.layout.empty_honour_list, rvNotifyList);

        // 播放中的条目滑出可见区域时停止播放
        rvNotifyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with rows 4 to 9 visible and playback at row 2, 2 < 4, so the player is
                // stopped; at row 6 it keeps playing. stop() is called again on every scroll event
                // while the playing row stays outside the range.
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
     * 方法描述：初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Loads the first page; later pages come from addTeacherNotifyList through the load-more
        // listener.
        mPresenter.getTeacherNotifyList();
    }

    /**
     * 方法描述：初始化事件
     */
    @Override
    protected void initEvent() {
        super.initEvent();

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.addTeacherNotifyList());

        workListAdapter.setOnWorkListItemListener(new OnWorkListItemListener() {
            @Override
            public void onClickWorkListItem(WorkBean workBean) {
                // Only items of type 2 open the notice detail; taps on other types do nothing
                // here.
                if (workBean.getType() == 2) {
                    NotifyDetailActiviaty.startAty(workBean);
                }
            }

            @Override
            public void onClickWorkListNotice(WorkBean workBean) {
                // A feedback value of 0 opens the check-status screen whatever the type. Any other
                // value opens the verify-status screen only for type 2 items.
                if (workBean.getFeedBack() == 0) {
                    CheckStatusActivity.startAty(workBean);
                } else {
                    if (workBean.getType() == 2) { //通知
                        VerifyStatusActivity.startAty(workBean);
                    }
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
        // Ends the load-more animation after a 500 ms delay, as well as the base class's loading
        // state.
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps audio from playing while the screen is in the background.
        SoundPlayManager.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared player when the screen is destroyed.
        SoundPlayManager.getInstance().release();
    }

    @Override
    public void showNotifyList(List<WorkBean> list) {
        // Replaces the adapter's rows with a fresh first page.
        workListAdapter.setNewData(list);
    }

    @Override
    public void addNotifyList(List<WorkBean> list) {
        // Appends a further page after the rows already shown.
        workListAdapter.addData(list);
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
            // Compares each row id with the event's dynamic id; with no break, every matching row
            // is updated. Example: a match at index 3 sets its verified count and redraws only row
            // 3.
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
                // Stops at the first row whose id matches, so at most one row's checked count
                // changes per event.
                break;
            }
        }
    }

    /**
     * 方法描述：收到刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeWorkChangeEvent(WorkListEvent event) {
        // Any WorkListEvent reloads the first page, which replaces the rows now shown.
        mPresenter.getTeacherNotifyList();
    }

    /**
     * 方法描述：跳到此界面
     */
    public static void startAty() {
        // Starts the screen with an empty bundle; it needs no extras.
        ActivityUtils.startActivity(new Bundle(), TeacherNotifyListActivity.class);
    }
}
