/*
 * Shows one class's weekly review report for a time range: a header with the range and back and
 * forward arrows, a ring of the positive share of points with totals, and two pages listing
 * praised and needs-improvement scores. newInstance stores the class id and an optional fixed
 * range. initParms picks a custom or weekly pattern from them. setViewsState is the step every
 * change funnels through: it derives selectTime from the pattern and dataIndex, updates the header
 * and arrows, and then loadData hands one presenter-built parameter map to both list fragments.
 * Selector submit and reset events and score deletions from the lists feed back into that same
 * path.
 */
package com.cmcc.amazingclass.week.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.adapter.CommonPagerAdapter;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.cmcc.amazingclass.report.enums.DatePattern;
import com.cmcc.amazingclass.report.event.DeleteScoreEvent;
import com.cmcc.amazingclass.report.event.ReportSelectorResetEvent;
import com.cmcc.amazingclass.report.event.ReportSelectorSubmitEvent;
import com.cmcc.amazingclass.report.utlis.TimeFactory;
import com.cmcc.amazingclass.week.bean.WeekAppraiseBean;
import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekScoreReportBean;
import com.cmcc.amazingclass.week.presenter.WeekClassReportMainPresenter;
import com.cmcc.amazingclass.week.presenter.view.IWeekClassReportMain;
import com.cmcc.amazingclass.week.ui.adapter.WeekReportNavigatorAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.text.SimpleDateFormat;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeekClassReportMainFragment extends BaseMvpFragment<WeekClassReportMainPresenter> implements IWeekClassReportMain {

    @BindView(R.id.tv_report_subject_type)
    TextView tvReportSubjectType;

    @BindView(R.id.ll_selector)
    LinearLayout llSelector;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.btn_previous)
    ImageButton btnPrevious;
    @BindView(R.id.progress_total_score)
    ColorfulRingProgressView progressTotalScore;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.btn_next)
    ImageButton btnNext;
    @BindView(R.id.tv_good_score)
    TextView tvGoodScore;
    @BindView(R.id.tv_bad_score)
    TextView tvBadScore;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initFragments with types 1 and 2, and loadData dereferences both, so
     * initFragments has to run before any load.
     */
    private WeekReportScoreListFragment goodeScoreFragment;
    private WeekReportScoreListFragment badScoreFragment;

    // Number of periods stepped back from the current one
    private int dataIndex;
    /**
     * Formats the range ends shown in the header.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private DatePattern mDatePattern;
    /**
     * Index 0 is the start and index 1 the end of the range in milliseconds, as setDateText reads
     * them.
     */
    private long[] selectTime = new long[2];

    private WeekAppraiseBean appraiseBean;
    private WeekDetailSkillTypeBean detailSkillTypeBean;

    public WeekClassReportMainFragment() {
    }

    /**
     * dateTimes may be null, in which case the report opens on the current week.
     */
    public static WeekClassReportMainFragment newInstance(int classId, long[] dateTimes) {

        Bundle args = new Bundle();
        args.putInt("key_class_id", classId);
        args.putLongArray("key_report_date", dateTimes);
        WeekClassReportMainFragment fragment = new WeekClassReportMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WeekClassReportMainPresenter getPresenter() {
        return new WeekClassReportMainPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_week_class_report_mian, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Pull-to-refresh and load-more are both switched off, so reloads only come from date,
        // filter or delete changes.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        initNavigatorBar();
        initFragments();

        tvReportSubjectType.setText("值周点评");
    }


    @Override
    protected void initData() {
        super.initData();
        initParms();
    }

    private void initParms() {
        // Requires arguments set through newInstance; a null range array selects the weekly
        // pattern.
        long[] times = getArguments().getLongArray("key_report_date");
        if (null != times) {
            selectTime = times;
            // CUSTOM keeps the passed range, because the CUSTOM branch of setViewsState never
            // recomputes selectTime.
            resetParms(DatePattern.CUSTOM);
        } else {
            resetParms(DatePattern.WEEK);
        }
        setViewsState();
    }

    private void resetParms(DatePattern datePattern) {
        // A pattern change always restarts from the current period.
        dataIndex = 0;
        mDatePattern = datePattern;
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        btnPrevious.setOnClickListener(view -> {
            // Previous moves one period further back; next is hidden at index 0, so the arrows
            // never drive dataIndex below zero.
            dataIndex++;
            setViewsState();
        });

        btnNext.setOnClickListener(view -> {
            dataIndex--;
            setViewsState();
        });

        detailSkillTypeBean = WeekDetailSkillTypeBean.getGradeBean();
        appraiseBean = WeekAppraiseBean.getAppraiseBean();

        llSelector.setOnClickListener(view -> {
            Fragment fragment = WeekReportScoreSelectorFragment.newInstance(mDatePattern, selectTime, detailSkillTypeBean, appraiseBean);
            FragmentUtils.add(getFragmentManager(), fragment, R.id.rl_content);
        });

    }

    private void initNavigatorBar() {

        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        WeekReportNavigatorAdapter navigatorAdapter = new WeekReportNavigatorAdapter(getContext());
        // Tab clicks switch pages without animation; ViewPagerHelper.bind keeps the indicator in
        // step with page changes.
        navigatorAdapter.setOnChangeNavigatorIndexListener(index -> {
            viewPager.setCurrentItem(index, false);
        });
        commonNavigator.setAdapter(navigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);


    }

    private void initFragments() {
        // With only two pages this limit keeps both list fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        goodeScoreFragment = WeekReportScoreListFragment.newInstance(1);
        badScoreFragment = WeekReportScoreListFragment.newInstance(2);


        // Title order must match the fragment order passed to the pager adapter.
        String[] titles = new String[]{"值得表扬", "需要改进"};

        CommonPagerAdapter pagerAdapter = new CommonPagerAdapter(getFragmentManager(), titles, goodeScoreFragment, badScoreFragment);
        viewPager.setAdapter(pagerAdapter);

    }

    private void setViewsState() {
        // ALL asks TimeFactory for the whole span and hides the arrows; DAY, WEEK and MONTH step
        // back dataIndex periods; CUSTOM leaves selectTime as given; every branch ends in
        // loadData.
        switch (mDatePattern) {
            case ALL:
                // For ALL the header shows the pattern's name instead of dates.
                tvReportDate.setText(mDatePattern.getName());
                selectTime = TimeFactory.getAllTime();
                hideSwitchBtn();
                break;
            case DAY:
                selectTime = TimeFactory.getTimes(mDatePattern, dataIndex);
                setDateText("今日");
                setSwitchBtnState();
                break;
            case WEEK:
                selectTime = TimeFactory.getTimes(mDatePattern, dataIndex);
                setDateText("本周");
                setSwitchBtnState();
                break;
            case MONTH:
                selectTime = TimeFactory.getTimes(mDatePattern, dataIndex);
                setDateText("本月");
                setSwitchBtnState();
                break;
            case CUSTOM:
                setDateText("");
                hideSwitchBtn();
                break;
        }
        loadData();
    }

    private void hideSwitchBtn() {
        btnPrevious.setVisibility(View.INVISIBLE);
        btnNext.setVisibility(View.INVISIBLE);
    }

    private void setDateText(String str) {
        String star = TimeUtils.millis2String(selectTime[0], mSimpleDateFormat);
        String end = TimeUtils.millis2String(selectTime[1], mSimpleDateFormat);
        // The "today/this week/this month" suffix only appears on the current period; at dataIndex
        // 1 the week header shows just "(start-end)".
        if (dataIndex > 0) {
            str = "";
        }
        // A day shows only its start date, because start and end fall on the same day.
        if (mDatePattern == DatePattern.DAY) {
            tvReportDate.setText(star + str);
        } else {
            tvReportDate.setText("(" + star + "-" + end + ")" + str);
        }
    }

    private void setSwitchBtnState() {
        btnPrevious.setVisibility(View.VISIBLE);
        // Forward is offered only after stepping back at least once.
        if (dataIndex > 0) {
            btnNext.setVisibility(View.VISIBLE);
        } else {
            btnNext.setVisibility(View.INVISIBLE);
        }
    }

    private void loadData() {
        // detailSkillTypeBean and appraiseBean must be non-null here; initEvent and the event
        // handlers are what set them.
        Map<String, String> params = mPresenter.getStuTotalScore(selectTime, detailSkillTypeBean.id, appraiseBean.type);
        goodeScoreFragment.intiData(params);
        badScoreFragment.intiData(params);
    }

    @Override
    public int getClassId() {
        return getArguments().getInt("key_class_id");
    }

    @Override
    public void showTotalScore(WeekScoreReportBean totalScore) {

        // Scores are truncated to int before display and before the percentage is computed.
        int total = (int) totalScore.getTotalScore();
        int gScore = (int) totalScore.getPosScore();
        int bScore = (int) totalScore.getNegScore();

        tvTotalScore.setText(String.valueOf(total));
        tvGoodScore.setText(String.valueOf(gScore));
        // The negative total is shown as a positive number: a bScore of -2 displays as 2.
        tvBadScore.setText(String.valueOf(0 - bScore));

        // Both zero would make the division below 0/0, so an empty grey ring is drawn instead.
        if (gScore == 0 && bScore == 0) {
            progressTotalScore.setPercent(0);
            progressTotalScore.setBgColor(Color.parseColor("#E7EBF1"));
        } else {
            progressTotalScore.setBgColor(Color.parseColor("#EE8273"));
            // Share of positive points over all points: gScore 6 and bScore -2 give 6 / (6 - (-2))
            // * 100 = 75.
            progressTotalScore.setPercent(gScore / ((float) (gScore - bScore)) * 100);
        }
    }

    @Override
    public void delegeSuccess() {
        // After a deletion the same range and filters are reloaded into both lists.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectorResetEvent(ReportSelectorResetEvent event) {
        // Reset restores the default beans, then initParms re-reads the range from the arguments
        // and sets dataIndex back to 0.
        tvReportSubjectType.setText("全部点评");
        detailSkillTypeBean = WeekDetailSkillTypeBean.getGradeBean();
        appraiseBean = WeekAppraiseBean.getAppraiseBean();
        initParms();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectorSubmitEvent(ReportSelectorSubmitEvent event) {
        tvReportSubjectType.setText(event.detailSkillTypeBean != null ? (event.detailSkillTypeBean.name + "点评") : "点评");

        // The event's range must be stored before setViewsState, because a CUSTOM pattern keeps it
        // unchanged; other patterns recompute it from index 0.
        selectTime = event.selectTime;
        detailSkillTypeBean = event.detailSkillTypeBean;
        appraiseBean = event.appraiseBean;

        resetParms(event.mDatePattern);
        setViewsState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteScoreEvent(DeleteScoreEvent event) {
        // The score id is sent as a string.
        mPresenter.deleteWeekScore("" + event.scoreId);
    }


    @Override
    protected boolean isRegisterEvent() {
        return true;
    }


}
