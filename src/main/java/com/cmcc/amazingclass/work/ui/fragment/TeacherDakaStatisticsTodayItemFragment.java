/*
 * Shows one tab of today's statistics: a list of students who have or have not checked in and, on
 * the not-checked-in tab, a button that triggers the presenter's notifyParent. Tab type, task id
 * and the statistics bean all arrive through the arguments. initViews picks the matching student
 * list from the bean. On success the presenter calls notifySuccess, which starts a 60-second
 * countdown on the button; onDestroyView cancels that countdown.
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
import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.cmcc.amazingclass.work.presenter.TeacherDakaStatisticsTodayItemPresenter;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaStatisticsTodayItem;
import com.cmcc.amazingclass.work.ui.adapter.TeacherDakaRecordNoHaveAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherDakaStatisticsTodayItemFragment extends BaseMvpFragment<TeacherDakaStatisticsTodayItemPresenter> implements ITeacherDakaStatisticsTodayItem {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.bt_notify)
    Button btNotify;
    private int type;    // 0 未打卡  1 已打卡
    private TeacherDakaRecordNoHaveAdapter noHaveAdapter;
    /**
     * Created in initViews and used by notifySuccess and onDestroyView, so both rely on initViews
     * having run first.
     */
    private CustomTimeCount timeCount;

    public static TeacherDakaStatisticsTodayItemFragment newInstance(int type, int punchTaskId, TeacherDakaStatisticsAllBean statisticsAllBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_punch_task_type", type);
        bundle.putInt("punch_Task_Id", punchTaskId);
        // The bean goes in as a Serializable argument, so the page gets its data from its own
        // arguments rather than by calling back into the parent fragment.
        bundle.putSerializable("bean", statisticsAllBean);
        TeacherDakaStatisticsTodayItemFragment fragment = new TeacherDakaStatisticsTodayItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TeacherDakaStatisticsTodayItemPresenter getPresenter() {
        return new TeacherDakaStatisticsTodayItemPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_teacher_daka_record_no_have, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        type = getArguments().getInt("key_punch_task_type");
        TeacherDakaStatisticsAllBean statisticsAllBean = (TeacherDakaStatisticsAllBean) getArguments().getSerializable("bean");
        // The adapter receives true only for the checked-in tab (type 1).
        noHaveAdapter = new TeacherDakaRecordNoHaveAdapter(type == 1);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(noHaveAdapter);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_work_check, null);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        // Type 1 shows the hint "no one in the class has checked in yet"; any other type shows "no
        // data yet".
        tvHint.setText(type == 1 ? "班里还没有人参与打卡" : "暂无数据");
        noHaveAdapter.setEmptyView(view);
        // Both gestures are turned off because the list comes only from the bean passed in, and
        // there is nothing to reload.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // If no bean was passed, no data is set on the adapter.
        if (Helper.isNotEmpty(statisticsAllBean)) {
            if (type == 0) {
                noHaveAdapter.setNewData(statisticsAllBean.notPunchStuInfos);
            } else {
                noHaveAdapter.setNewData(statisticsAllBean.punchStuInfos);
                // Reminders only fit the not-checked-in list, so the divider and the button are
                // hidden on the checked-in tab.
                line.setVisibility(View.GONE);
                btNotify.setVisibility(View.GONE);
            }
        }
        // 60 * 1000L is 60000 ms in total, counted in 1000 ms steps; the long literal keeps the
        // product in long arithmetic.
        timeCount = new CustomTimeCount(60 * 1000L, 1000L, btNotify, "一键提醒","已提醒 ", getContext());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.notifyParent();
            }
        });
    }

    @Override
    public int getPunchTaskId() {
        return getArguments().getInt("punch_Task_Id");
    }

    @Override
    public void notifySuccess() {
        CustomToast.showSuccessToast("提醒成功");
        // The countdown starts only after a successful reminder, not on the click itself.
        timeCount.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so the countdown stops before the button it was given is torn
        // down.
        timeCount.cancel();
        super.onDestroyView();
    }
}
