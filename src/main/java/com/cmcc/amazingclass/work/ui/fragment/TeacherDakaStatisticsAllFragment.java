/*
 * Shows the overall statistics of one punch task: completion counts, a ring progress value, counts
 * of students who did and did not check in, a status line and a ranked student list. initData asks
 * the presenter for the data, which arrives in statisticsAll. That method stores the bean, fills
 * every text, and picks the status text and ranking by totalStatistic.totalStatus. The three count
 * rows open detail screens with the stored bean, so taps made before statisticsAll has run only
 * show an error toast. The notify text opens a dialog that explains the ranking rules.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.ui.adapter.ParentDakaRankAllListAdapter;
import com.cmcc.amazingclass.work.bean.ConfirmBean;
import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.cmcc.amazingclass.work.presenter.TeacherDakaStatisticsAllPresenter;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaStatisticsAll;
import com.cmcc.amazingclass.work.ui.TeacherDakaStatisticsAllActivity;
import com.cmcc.amazingclass.work.ui.TeacherDakaStatisticsAllPersonActiivty;
import com.cmcc.amazingclass.work.ui.dialog.ConfirmDialog;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public class TeacherDakaStatisticsAllFragment extends BaseMvpFragment<TeacherDakaStatisticsAllPresenter> implements ITeacherDakaStatisticsAll {

    @BindView(R.id.progress_score)
    ColorfulRingProgressView progressScore;

    @BindView(R.id.complete)
    TextView complete;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.residue)
    TextView residue;

    @BindView(R.id.haved_number)
    TextView havedNumber;

    @BindView(R.id.haved_number_rl)
    RelativeLayout havedNumberRl;

    @BindView(R.id.no_haved_number)
    TextView noHavedNumber;

    @BindView(R.id.no_haved_number_rl)
    RelativeLayout noHavedNumberRl;

    @BindView(R.id.haved_all_number)
    TextView havedAllNumber;

    @BindView(R.id.haved_all_number_rl)
    RelativeLayout havedAllNumberRl;

    @BindView(R.id.start_end_time)
    TextView startEndTime;

    @BindView(R.id.notify)
    TextView notify;

    @BindView(R.id.rank_rv)
    RecyclerView rankRv;

    /**
     * Built with false for the rank list; its empty view carries textViewHint.
     */
    private ParentDakaRankAllListAdapter adapter;

    /**
     * Null until statisticsAll runs; each row click handler tests it before navigating.
     */
    private TeacherDakaStatisticsAllBean statisticsAllBean;

    /**
     * Kept as a field so statisticsAll can replace the empty-state hint when the task has not
     * started.
     */
    private TextView textViewHint;

    /**
     * Only the task id is stored; getPunchTaskId reads it back under the same key.
     */
    public static TeacherDakaStatisticsAllFragment newInstance(int punchTaskId) {

        Bundle args = new Bundle();
        args.putInt("punch_Task_Id", punchTaskId);

        TeacherDakaStatisticsAllFragment fragment = new TeacherDakaStatisticsAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TeacherDakaStatisticsAllPresenter getPresenter() {
        return new TeacherDakaStatisticsAllPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_teacher_daka_statistics_all, null);

        return inflate;
    }

    @Override
    protected void initViews() {
        super.initViews();

        rankRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ParentDakaRankAllListAdapter(false);
        rankRv.setAdapter(adapter);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_work_check, null);
        textViewHint = emptyView.findViewById(R.id.tv_hint);

        // Default hint saying no one in the class has checked in yet; statisticsAll may overwrite
        // it with the not-started text.
        textViewHint.setText("班里还没有人参与打卡");
        adapter.setEmptyView(emptyView);

    }

    @Override
    protected void initData() {
        super.initData();

        mPresenter.getTeacherDakaStatisticsAll();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog lists the ranking rules: students are ranked by check-in count, equal
                // counts share a rank, and the board stops when the check-in expires.
                ConfirmDialog confirmDialog = ConfirmDialog.newInstance(new ConfirmBean("", "·根据学生的打卡次数进行排名\n\n·次数相同的学生，排名相同\n\n·打卡过期后，榜单停止计算", "", "确定"));

                confirmDialog.show(getFragmentManager(), ConfirmDialog.class.getName());
            }
        });

        havedNumberRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the data arrives the bean is null, so a toast is shown instead of opening
                // a screen with nothing to show.
                if (Helper.isEmpty(statisticsAllBean)) {
                    ToastUtils.showShort("获取信息错误");
                    return;
                }
                // Passes 0 for this row; the no-check-in row passes 1 to the same screen.
                TeacherDakaStatisticsAllPersonActiivty.startAty(statisticsAllBean, 0);
            }
        });

        noHavedNumberRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Helper.isEmpty(statisticsAllBean)) {
                    ToastUtils.showShort("获取信息错误");
                    return;
                }
                TeacherDakaStatisticsAllPersonActiivty.startAty(statisticsAllBean, 1);
            }
        });

        havedAllNumberRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Helper.isEmpty(statisticsAllBean)) {
                    ToastUtils.showShort("获取信息错误");
                    return;
                }
                // This row opens a different activity and passes the whole bean without a type.
                TeacherDakaStatisticsAllActivity.startAct(statisticsAllBean);
            }
        });
    }

    @Override
    public int getPunchTaskId() {
        // Returns 0 if the key was never set, as Bundle.getInt does.
        return getArguments().getInt("punch_Task_Id");
    }

    @Override
    public void statisticsAll(TeacherDakaStatisticsAllBean statisticsAllBean) {
        // Stored first so the click handlers can use it once the views are filled.
        this.statisticsAllBean = statisticsAllBean;

        complete.setText("已完成" + statisticsAllBean.completeNum + "次");
        total.setText(statisticsAllBean.totalNum + "");
        residue.setText("剩余次数: " + statisticsAllBean.remainingNum + "次");

        havedNumber.setText(statisticsAllBean.punchNum + "");
        noHavedNumber.setText(statisticsAllBean.notPunchNum + "");
        havedAllNumber.setText(statisticsAllBean.attendanceNum + "");

        // Multiplying by 1.0f makes the division floating point: 3 completed of 12 gives 3 / 12.0
        // = 0.25, times 100 = 25 percent.
        progressScore.setPercent((statisticsAllBean.completeNum / (1.0f * statisticsAllBean.totalNum)) * 100);

        // Without totalStatistic, the status line and the ranking keep their earlier content.
        if (Helper.isNotEmpty(statisticsAllBean.totalStatistic)) {
            switch (statisticsAllBean.totalStatistic.totalStatus) {
                // Status 0: the header and the empty hint both show the not-started text, and the
                // rank list is left as it was.
                case 0:
                    startEndTime.setText("打卡未开始");
                    textViewHint.setText("打卡未开始");
                    break;
                case 1:
                    // Status 1: endTime goes through DateUtils with the pattern "MM月dd日" to make a
                    // month-day label, and the ranking is shown.
                    String dateByMillis = DateUtils.getDateByMillis(statisticsAllBean.totalStatistic.endTime, "MM月dd日");
                    startEndTime.setText("统计至" + dateByMillis);
                    adapter.setNewData(statisticsAllBean.totalStatistic.studentsRank);
                    break;
                case 2:
                    // Status 2 shows the ranking under a header saying the board has not started
                    // counting.
                    startEndTime.setText("榜单未开始统计");
                    adapter.setNewData(statisticsAllBean.totalStatistic.studentsRank);
                    break;
                // Any other status changes nothing on screen.
                default:
                    break;
            }
        }
    }
}
