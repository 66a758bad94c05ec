/*
 * Shows a school-wide ranking of classes for a chosen period, narrowed by grade, skill type and
 * appraisal type. initData computes a week range through TimeFactory and asks the presenter for
 * the ranking with every filter at zero, and the presenter's result arrives in showClassRankBean,
 * which fills the list adapter. Tapping the date row opens a selector fragment seeded with the
 * current pattern, range and filter beans. That selector's submit event replaces the filters and
 * refetches, and a reset event restores the default beans and reruns initData.
 */
package com.cmcc.amazingclass.week.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.report.enums.DatePattern;
import com.cmcc.amazingclass.report.event.ReportSelectorResetEvent;
import com.cmcc.amazingclass.report.utlis.TimeFactory;
import com.cmcc.amazingclass.week.bean.WeekAppraiseBean;
import com.cmcc.amazingclass.week.bean.WeekClassRankBean;
import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekSelectorSubmitEvent;
import com.cmcc.amazingclass.week.bean.WeekSkillGradeBean;
import com.cmcc.amazingclass.week.presenter.SchoolReportMainPresenter;
import com.cmcc.amazingclass.week.presenter.view.ISchoolReportMain;
import com.cmcc.amazingclass.week.ui.adapter.WeekClassRankAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolReportMainFragment extends BaseMvpFragment<SchoolReportMainPresenter> implements ISchoolReportMain {

    @BindView(R.id.tv_report_subject_type)
    TextView tvReportSubjectType;
    @BindView(R.id.tv_report_date_type_ln)
    LinearLayout tvReportDateTypeLn;
    @BindView(R.id.ll_selector)
    LinearLayout llSelector;

    @BindView(R.id.rv_score_list)
    RecyclerView rvScoreList;

    private DatePattern mDatePattern;
    /**
     * Two-element time range that is passed to the presenter and the selector, and rebuilt by
     * resetParms.
     */
    private long[] selectTime = new long[2];

    private WeekAppraiseBean appraiseBean;
    private WeekSkillGradeBean weekSkillGradeBean;
    private WeekDetailSkillTypeBean detailSkillTypeBean;

    private WeekClassRankAdapter rankAdapter;

    @Override
    public SchoolReportMainPresenter getPresenter() {
        return new SchoolReportMainPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_week_school_reprot, null);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The adapter is kept in a field because showClassRankBean replaces its data on each
        // result.
        rankAdapter = new WeekClassRankAdapter();
        rvScoreList.setAdapter(rankAdapter);
        rvScoreList.setLayoutManager(new LinearLayoutManager(getContext()));
        tvReportSubjectType.setText("全校值周点评");

    }

    @Override
    protected void initData() {
        super.initData();
        resetParms(DatePattern.WEEK);
        // The three zeros are the same values the submit handler sends when no grade or skill type
        // is chosen.
        mPresenter.getWeekClassRank(selectTime, 0, 0, 0);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // The same static factories are used by the reset handler, so the selector first opens
        // with the defaults it returns to after a reset.
        weekSkillGradeBean = WeekSkillGradeBean.getGradeBean();
        detailSkillTypeBean = WeekDetailSkillTypeBean.getGradeBean();
        appraiseBean = WeekAppraiseBean.getAppraiseBean();


        // The selector is added into rl_content rather than replacing it, so this fragment stays
        // alive to receive the selector's events.
        tvReportDateTypeLn.setOnClickListener(view -> {
            Fragment fragment = WeekReportScoreSelectorSchoolFragment.newInstance(mDatePattern, selectTime, weekSkillGradeBean, detailSkillTypeBean, appraiseBean, true);
            FragmentUtils.add(getFragmentManager(), fragment, R.id.rl_content);
        });

    }

    @Override
    protected boolean isRegisterEvent() {
        // The two @Subscribe handlers below run on the main thread and receive events only while
        // the fragment is registered.
        return true;
    }

    private void resetParms(DatePattern datePattern) {
        mDatePattern = datePattern;
        // TimeFactory gets the pattern and the current range, and its result replaces selectTime.
        selectTime = TimeFactory.getTimes(mDatePattern, selectTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectorSubmitEvent(WeekSelectorSubmitEvent event) {
        selectTime = event.selectTime;
        // selectTime is taken from the event first, so getTimes in resetParms works from the
        // chosen range and not the previous one.
        resetParms(event.mDatePattern);
        detailSkillTypeBean = event.detailSkillTypeBean;
        weekSkillGradeBean = event.weekSkillGradeBean;
        appraiseBean = event.appraiseBean;
        // Missing grade or skill type beans become id 0, matching the unfiltered request in
        // initData.
        mPresenter.getWeekClassRank(selectTime, weekSkillGradeBean != null ? weekSkillGradeBean.id : 0, detailSkillTypeBean != null ? detailSkillTypeBean.id : 0, appraiseBean.type);
        // Title is the grade name (or nothing), then the skill name, or the fixed weekly word when
        // that name is the "all" entry, then the review suffix; with no grade and the "all" skill
        // this yields the same text set in initViews.
        tvReportSubjectType.setText((weekSkillGradeBean == null ? "" : weekSkillGradeBean.gradeName) +
                (detailSkillTypeBean == null ? "点评" : (detailSkillTypeBean.name.equals("全部") ? "值周" : detailSkillTypeBean.name)+ "点评"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectorResetEvent(ReportSelectorResetEvent event) {
        tvReportSubjectType.setText("全校值周点评");
        detailSkillTypeBean = WeekDetailSkillTypeBean.getGradeBean();
        weekSkillGradeBean = WeekSkillGradeBean.getGradeBean();
        appraiseBean = WeekAppraiseBean.getAppraiseBean();

        // initData recomputes the week range and refetches with zero ids, so the restored beans
        // only affect what the selector is seeded with.
        initData();
    }

    @Override
    public void showClassRankBean(List<WeekClassRankBean> classRankBeans) {
        // Replaces the whole list rather than appending.
        rankAdapter.setNewData(classRankBeans);
    }
}
