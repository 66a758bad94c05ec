/*
 * Shows one student's check-in records for one task on one day and lets the parent like a record
 * or reopen its update screen. startAct packs the day status, student id, task id and day time
 * into the Intent, and the getters read them back by the same keys for the presenter and the
 * title. The list is loaded once in initData and again on pull-to-refresh or on any release/update
 * event. The presenter answers through showRecordList and like, and stopLoading closes the refresh
 * header. Audio played from the list is stopped in onStop and released in onDestroy.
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
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.parent.bean.ParentDakaRecordBean;
import com.cmcc.amazingclass.parent.event.ParentReleaseOrUpdateDakaEvent;
import com.cmcc.amazingclass.parent.listener.OnLikeAndCommentListener;
import com.cmcc.amazingclass.parent.presenter.ParentDakaRecordListPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IParentDakaRecordList;
import com.cmcc.amazingclass.parent.ui.adapter.ParentDakaRecordListAdapter;
import com.cmcc.amazingclass.work.bean.DakaRecordItemBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velradex.core.ui.activity.BaseMvpActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The check-in records of one task on one day, opened from a day of the detail screen's calendar.
 * Records can be liked; the child's own record can be updated while the task allows it.
 */
public class ParentDakaRecordListActivity extends BaseMvpActivity<ParentDakaRecordListPresenter>
        implements IParentDakaRecordList {

    /**
     * The three views are assigned by ParentDakaRecordListActivity_ViewBinding from the shared
     * refresh_recycler_view layout, so the ids must exist there.
     */
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The adapter is created in initViews and is the only copy of the shown records; like() edits
     * its items in place.
     */
    private ParentDakaRecordListAdapter listAdapter;
    /**
     * The hint is kept as a field, but its text is set only once, from the day status in the
     * starting Intent.
     */
    private TextView tvEmptyHint;

    @Override
    public ParentDakaRecordListPresenter getPresenter() {
        // Returns a fresh presenter object on every call; the base class keeps the result in
        // mPresenter, which every request in this screen goes through.
        return new ParentDakaRecordListPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.refresh_recycler_view;
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true registers the activity on the event bus, so dakaEvent receives
        // ParentReleaseOrUpdateDakaEvent.
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title is the day time formatted as month and day, followed by the record label.
        // getDayTime() is 0 when the extra is missing, and the date is then that of time 0.
        statusBarShadow.titleToolText.setText(DateUtils.getDateByMillis(getDayTime(), "MM月dd日") + "打卡记录");
        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // One day's records come in a single reply, so there is nothing to load after the end.
        smartRefreshLayout.setEnableLoadMore(false);

        listAdapter = new ParentDakaRecordListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);

        // The view is inflated with no parent, so the adapter's empty view container becomes its
        // parent once setEmptyView runs.
        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_work_check, null);
        tvEmptyHint = inflate.findViewById(R.id.tv_hint);
        // Day status 0 is a day the child did not check in.
        tvEmptyHint.setText(getIntent().getIntExtra("key_day_status", 0) == 0 ? "当天未打卡" : "暂无打卡记录");
        listAdapter.setEmptyView(inflate);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the whole day; the header is closed again through
                // stopLoading.
                mPresenter.getParentDakaRecord();
            }
        });

        listAdapter.setLikeAndCommentListener(new OnLikeAndCommentListener<DakaRecordItemBean>() {
            @Override
            public void like(int position, DakaRecordItemBean item) {
                // A tap toggles: type 1 likes, type 0 takes the like back.
                mPresenter.like(item.isLike == 1 ? 0 : 1, item.id);
            }

            @Override
            public void comment(int position, DakaRecordItemBean item, View v) {
            }

            @Override
            public void deletecomment(DakaRecordItemBean itemBean, int biz) {
            }

            @Override
            public void shield(int position, DakaRecordItemBean item) {
            }
        });

        // The update button re-opens the release screen for the child's record of this task.
        listAdapter.setOnResultListener(new OnResultListener<DakaRecordItemBean>() {
            @Override
            public void onResult(int code, String msg, DakaRecordItemBean item) {
                // The clicked item is not used. The update screen opens for the student and task
                // taken from this screen's Intent, with true as its third argument.
                ParentReleaseDakaActivity.startAct(getStuId(), getPunchTaskId(), true);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load runs here, after initViews and initEvent have set up the adapter and its
        // listeners.
        mPresenter.getParentDakaRecord();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Closes the refresh header after a 500 ms delay instead of at once.
        smartRefreshLayout.finishRefresh(500);
    }

    @Override
    public void showRecordList(ParentDakaRecordBean parentDakaRecordBean) {
        // A null reply becomes a null list. In this adapter library setNewData treats null as an
        // empty list, so the empty view with the day hint is shown.
        List<DakaRecordItemBean> records = parentDakaRecordBean == null ? null : parentDakaRecordBean.punchStudentRecords;
        listAdapter.setNewData(records);
    }

    @Override
    public int getStuId() {
        // Each getter falls back to 0 when its extra is missing. The keys must match the ones
        // written in startAct, including the mixed case of "punch_Task_Id".
        return getIntent().getIntExtra("key_class_student_id", 0);
    }

    @Override
    public long getDayTime() {
        return getIntent().getLongExtra("key_day_time", 0);
    }

    @Override
    public int getPunchTaskId() {
        return getIntent().getIntExtra("punch_Task_Id", 0);
    }

    /**
     * The presenter hands back the like type it sent, the record id and the new like count.
     */
    @Override
    public void like(int type, int punchStudentRecordId, int likeNumber) {
        // Finds the record by id, not by position, because the list may have been reloaded while
        // the like request was running.
        List<DakaRecordItemBean> list = listAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            DakaRecordItemBean item = list.get(i);
            if (item.id == punchStudentRecordId) {
                item.isLike = type;
                item.likeNum = likeNumber;
                // The adapter counts header rows before the data rows. With one header, the record
                // at data index 2 is refreshed at adapter position 3.
                listAdapter.notifyItemChanged(i + listAdapter.getHeaderLayoutCount());
                // Only the first record with this id is updated.
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dakaEvent(ParentReleaseOrUpdateDakaEvent event) {
        // Any release or update event reloads the day's records, whichever task or day it came
        // from.
        mPresenter.getParentDakaRecord();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops audio that is playing when the screen leaves the foreground.
        SoundPlayManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is shared, so it is released here, when the screen is destroyed.
        SoundPlayManager.getInstance().release();
    }

    /**
     * status is the day's check-in status from the detail calendar, date that day's time.
     */
    public static void startAct(int status, int stuId, int punchTaskId, long date) {
        // Each key written here is read back by a getter above, and the day status is read in
        // initViews.
        Bundle bundle = new Bundle();
        bundle.putInt("key_day_status", status);
        bundle.putInt("key_class_student_id", stuId);
        bundle.putInt("punch_Task_Id", punchTaskId);
        bundle.putLong("key_day_time", date);
        ActivityUtils.startActivity(bundle, ParentDakaRecordListActivity.class);
    }
}
