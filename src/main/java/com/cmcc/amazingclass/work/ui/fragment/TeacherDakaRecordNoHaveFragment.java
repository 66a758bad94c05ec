/*
 * Shows the "no haved" check-in list for one date of one punch task and lets the teacher send a
 * reminder from a button. newInstance stores the date, task id and task type in the arguments, and
 * initData asks the presenter to load the list. The list comes back through noHaveList, which
 * fills the adapter, hides the button when the list is empty and reports the count to the host
 * TeacherDakaRecordActivity. A tap asks the presenter to notify parents; notifySuccess then starts
 * timeCount, and onDestroyView cancels it.
 */
package com.cmcc.amazingclass.work.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.CustomTimeCount;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.work.bean.TeacherDakaRecordNoHaveItemBean;
import com.cmcc.amazingclass.work.presenter.TeacherDakaRecordNoHavePresenter;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaRecordNoHave;
import com.cmcc.amazingclass.work.ui.TeacherDakaRecordActivity;
import com.cmcc.amazingclass.work.ui.adapter.TeacherDakaRecordNoHaveAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class TeacherDakaRecordNoHaveFragment extends BaseMvpFragment<TeacherDakaRecordNoHavePresenter> implements ITeacherDakaRecordNoHave {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.bt_notify)
    Button btNotify;

    private TeacherDakaRecordNoHaveAdapter noHaveAdapter;

    /**
     * Built in initViews with the notify button and its two labels; notifySuccess and
     * onDestroyView both use it, so initViews must have run before either.
     */
    private CustomTimeCount timeCount;

    /**
     * Read from the arguments in initViews; type 3 or 4 hides the notify button from the start.
     */
    private int punchTaskType;

    /**
     * These keys must match the ones read back in initViews, getDate and getPunchTaskId; a
     * fragment made without this method has null arguments, and those reads would throw.
     */
    public static TeacherDakaRecordNoHaveFragment newInstance(long date, int punchTaskId, int punchTaskType) {

        Bundle args = new Bundle();
        args.putLong("time", date);
        args.putInt("punch_Task_Id", punchTaskId);
        args.putInt("key_punch_task_type", punchTaskType);

        TeacherDakaRecordNoHaveFragment fragment = new TeacherDakaRecordNoHaveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TeacherDakaRecordNoHavePresenter getPresenter() {
        return new TeacherDakaRecordNoHavePresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.layout_teacher_daka_record_no_have, null);

        return inflate;
    }

    @Override
    protected void initViews() {
        super.initViews();

        punchTaskType = getArguments().getInt("key_punch_task_type");

        noHaveAdapter = new TeacherDakaRecordNoHaveAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(noHaveAdapter);

        // The same empty-state layout is shared with the other fragments here, each setting its
        // own hint text on tv_hint.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_work_check, null);

        TextView viewHint = emptyView.findViewById(R.id.tv_hint);
        viewHint.setText("暂无数据");
        noHaveAdapter.setEmptyView(emptyView);

        timeCount = new CustomTimeCount(60000, 1000, btNotify, "一键提醒", "已提醒 ", getContext());

        // Hidden at setup for these task types; noHaveList can also hide it later, and nothing in
        // this class shows it again.
        if (punchTaskType == 3 || punchTaskType == 4) {
            btNotify.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Both pull gestures are switched off; the listener below still sends any refresh to the
        // same presenter query that initData uses.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getDakaNoHaved();
            }
        });


        btNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back through notifySuccess; the countdown does not start until
                // then.
                mPresenter.notifyParent();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getDakaNoHaved();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends whichever of refresh or load-more is running, each after a 500 ms delay.
        refreshLayout.finishRefresh(500);
        refreshLayout.finishLoadMore(500);
    }

    @Override
    public long getDate() {
        // Bundle.getLong returns 0 when the key was never stored.
        return getArguments().getLong("time");
    }

    @Override
    public int getPunchTaskId() {
        return getArguments().getInt("punch_Task_Id");
    }

    @Override
    public void noHaveList(List<TeacherDakaRecordNoHaveItemBean> list) {
        // An empty result hides the reminder button, since nobody is left to remind.
        if (Helper.isEmpty(list)) {
            btNotify.setVisibility(View.GONE);
        }
        noHaveAdapter.setNewData(list);

        ((TeacherDakaRecordActivity) getActivity()).updateNumNoHaved(list.size());
    }

    @Override
    public void notifySuccess() {
        CustomToast.showSuccessToast("提醒成功");
        // Started only after the reminder succeeds, so a failed request leaves the button
        // unchanged.
        timeCount.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelled first so the countdown stops before the base class tears the view down.
        timeCount.cancel();
        super.onDestroyView();
    }
}
