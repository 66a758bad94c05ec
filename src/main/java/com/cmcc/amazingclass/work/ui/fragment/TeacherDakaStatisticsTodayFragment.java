/*
 * Shows today's punch statistics for one task: a completion ring, several counts and a two-tab
 * pager, or an empty hint when nothing is due today. The task id travels in the fragment
 * arguments. initData asks the presenter for the statistics, and the presenter's callback
 * statisticsAll fills the views and stores the bean. The stored bean is then shared in two ways:
 * with the tab pages through the pager adapter, and with the detail screen opened from the
 * attendance row. Neither is usable until statisticsAll has run.
 */
package com.cmcc.amazingclass.work.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.NavigatorUtils;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.cmcc.amazingclass.work.presenter.TeacherDakaStatisticsTodayPresenter;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaStatisticsToday;
import com.cmcc.amazingclass.work.ui.TeacherDakaStatisticsAllActivity;
import com.cmcc.amazingclass.work.ui.adapter.TeacherDakaStatisticsTodayAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherDakaStatisticsTodayFragment extends BaseMvpFragment<TeacherDakaStatisticsTodayPresenter> implements ITeacherDakaStatisticsToday {
    @BindView(R.id.progress_score)
    ColorfulRingProgressView progressScore;
    @BindView(R.id.complete_percent)
    TextView completePercent;
    @BindView(R.id.how_many_time)
    TextView howManyTime;
    @BindView(R.id.no_haved_number)
    TextView noHavedNumber;
    @BindView(R.id.haved_number)
    TextView havedNumber;
    @BindView(R.id.all_daka_person_number)
    TextView allDakaPersonNumber;
    @BindView(R.id.all_daka_person_number_rl)
    RelativeLayout allDakaPersonNumberRl;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.empty_ln)
    LinearLayout emptyLn;
    private String[] titles;
    /**
     * Null until statisticsAll delivers a result, which is why the click handler checks it before
     * opening the detail screen.
     */
    private TeacherDakaStatisticsAllBean statisticsAllBean;

    /**
     * The id is stored under the same key that getPunchTaskId reads, so the two key strings must
     * stay identical; the item fragment uses this key as well.
     */
    public static TeacherDakaStatisticsTodayFragment newInstance(int all_punch_task_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("punch_Task_Id", all_punch_task_id);
        TeacherDakaStatisticsTodayFragment fragment = new TeacherDakaStatisticsTodayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public TeacherDakaStatisticsTodayPresenter getPresenter() {
        return new TeacherDakaStatisticsTodayPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout parameters are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_teacher_daka_statistics_today, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // The result comes back through statisticsAll, which is the only place the views and
        // statisticsAllBean get filled.
        mPresenter.getTeacherDakaStatisticsToday();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        allDakaPersonNumberRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards a tap that comes before statisticsAll has run: it shows an error toast
                // ("error getting information") instead of opening the detail screen with no data.
                if (Helper.isEmpty(statisticsAllBean)) {
                    ToastUtils.showShort("获取信息错误");
                    return;
                }
                TeacherDakaStatisticsAllActivity.startAct(statisticsAllBean);
            }
        });
    }

    @Override
    public int getPunchTaskId() {
        // Reads the id put in by newInstance; if the fragment was created without arguments,
        // getArguments() returns null and this throws NullPointerException.
        return getArguments().getInt("punch_Task_Id");
    }

    @Override
    public void statisticsAll(TeacherDakaStatisticsAllBean statisticsAllBean) {
        this.statisticsAllBean = statisticsAllBean;
        // An isPunch of 0 means nothing is due today: the pager gets no adapter, and an empty
        // layout with the hint "no check-in needed today" is added to emptyLn.
        if (statisticsAllBean.isPunch == 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_work_check, null);
            TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
            tvHint.setText("今日无需打卡");
            emptyLn.setVisibility(View.VISIBLE);
            emptyLn.addView(view);
        } else {
            // rate is text that must parse as a float. For example, "75" shows 完成75% and sets the
            // ring to 75, while a non-numeric value makes Float.parseFloat throw.
            completePercent.setText("完成" + statisticsAllBean.rate + "%");
            howManyTime.setText(statisticsAllBean.punchNumStr);
            progressScore.setPercent(Float.parseFloat(statisticsAllBean.rate));
            // Appending an empty string turns each count into text, so setText shows the number
            // rather than treating an int as a string resource id.
            noHavedNumber.setText(statisticsAllBean.notPunchNum + "");
            havedNumber.setText(statisticsAllBean.punchNum + "");
            allDakaPersonNumber.setText(statisticsAllBean.attendanceNum + "");
            // The tab labels carry the counts: punchNum 12 and notPunchNum 3 give "已打卡(12)" and
            // "未打卡(3)". Their order must match the pages the adapter creates.
            titles = new String[]{"已打卡(" + statisticsAllBean.punchNum + ")", "未打卡(" + statisticsAllBean.notPunchNum + ")"};
            NavigatorUtils.getUtils().commonNavigatorInit(getContext(), magicIndicator, 0, viewPager, titles, true);
            // A limit of 2 keeps both tab pages alive when switching, so neither list is rebuilt.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(new TeacherDakaStatisticsTodayAdapter(this.getChildFragmentManager(), getPunchTaskId(), statisticsAllBean));
        }
    }
}
