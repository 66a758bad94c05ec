/*
 * Shows one student's score report. A header carries the subject label, the date range, previous
 * and next arrows, and a ring comparing positive and negative scores. Below it a pager holds a
 * good-score list, a bad-score list and an image-and-text list. initViews builds the navigator and
 * the three child pages, and initData sets the starting filter and requests the school terms.
 * setViewsState turns mDatePattern, dataIndex and mReportSubjectBean into selectTime and header
 * text, then loadData gets a parameter map from the presenter and passes it to all three pages.
 * Event-bus handlers reset the filter, apply a submitted one, delete a score or reload.
 */
package com.cmcc.amazingclass.report.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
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
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.cmcc.amazingclass.report.bean.ReportSubjectBean;
import com.cmcc.amazingclass.report.bean.StudentTotalScoreBean;
import com.cmcc.amazingclass.report.enums.DatePattern;
import com.cmcc.amazingclass.report.event.ChangeScoreRefreshEvent;
import com.cmcc.amazingclass.report.event.DeleteScoreEvent;
import com.cmcc.amazingclass.report.event.ReportSelectorResetEvent;
import com.cmcc.amazingclass.report.event.ReportSelectorSubmitEvent;
import com.cmcc.amazingclass.report.presenter.StudentScoreReportPresenter;
import com.cmcc.amazingclass.report.presenter.view.IStudentScoreReport;
import com.cmcc.amazingclass.report.ui.StudentScoreReportPieChartActivity;
import com.cmcc.amazingclass.report.ui.adapter.ReportNavigatorAdapter;
import com.cmcc.amazingclass.report.ui.adapter.ReportScorePageAdapter;
import com.cmcc.amazingclass.report.utlis.TimeFactory;
import com.cmcc.amazingclass.skill.bean.SchoolTermItemBean;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReprotScoreMainFragment extends BaseMvpFragment<StudentScoreReportPresenter> implements IStudentScoreReport {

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
     * Copied from the key_lesson_type argument in initViews; a value of 2 hides the subject label
     * in report model 1.
     */
    private int classType;

    /**
     * Together with mReportSubjectBean and dataIndex this is the current filter, replaced only
     * through resetParms.
     */
    private DatePattern mDatePattern;
    private ReportSubjectBean mReportSubjectBean;

    /**
     * 0indexBy当前时间
     */
    private int dataIndex;

    /**
     * Holds the start and end of the shown range in milliseconds. It is recomputed on every
     * setViewsState, except for CUSTOM and an empty term list, which keep the last value.
     */
    private long[] selectTime = new long[2];
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * The map last returned by the presenter; it stays null until the first loadData, and the ring
     * click hands it to the pie-chart activity.
     */
    private Map<String, String> parmsMap;

    private ReportScoreListFragment goodeScoreFragment;
    private ReportScoreListFragment badScoreFragment;
    private ReportImageAndTextListFragment imageAndTextListFragment;
    /**
     * Filled, in reversed order, by the getSchoolTerm callback; it is null or empty until that
     * callback arrives.
     */
    private List<SchoolTermItemBean> schoolTermItemBeans;


    /**
     * The getters read back these four ints; getClassId returns the lessonId stored under
     * key_lesson_id.
     */
    public static ReprotScoreMainFragment newInstance(int studentId, int lessonId, int reportModel, int lessonType) {

        Bundle args = new Bundle();
        args.putInt("key_report_model", reportModel);
        args.putInt("key_student_id", studentId);
        args.putInt("key_lesson_id", lessonId);
        args.putInt("key_lesson_type", lessonType);

        ReprotScoreMainFragment fragment = new ReprotScoreMainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public StudentScoreReportPresenter getPresenter() {
        return new StudentScoreReportPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reprot_student_score, null);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // initParms checks classType, so classType must be assigned before initParms runs.
        classType = getArguments().getInt("key_lesson_type");
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        initNavigatorBar();
        initFragments();

    }

    @Override
    protected void initData() {
        super.initData();
        //添加初始化的参数
        initParms();
        // The term list arrives later through getSchoolTerm; until then the SCHOOL_TERM branch
        // finds an empty list and skips recomputing the range.
        mPresenter.getSchoolTerm();
    }

    @Override
    protected void initEvent() {
        progressTotalScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentScoreReportPieChartActivity.startAty(parmsMap);
            }
        });
        // Moves one period back; setViewsState recomputes the range, the labels and the arrows,
        // then reloads.
        btnPrevious.setOnClickListener(view -> {
            dataIndex++;
            setViewsState();
        });
        btnNext.setOnClickListener(view -> {
            dataIndex--;
            setViewsState();
        });
        llSelector.setOnClickListener(view -> {
            // The selector receives the current model, pattern, range and subject so it can show
            // the active filter.
            ReportScoreSelectorFragment fragment = ReportScoreSelectorFragment.newInstance(getReportModel(), mDatePattern, getStudentId(), selectTime, mReportSubjectBean, getClassId(), classType);
            FragmentUtils.add(getFragmentManager(), fragment, R.id.rl_content);
        });
    }


    /**
     * 初始化NavigatorBar
     */
    private void initNavigatorBar() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        ReportNavigatorAdapter reportNavigatorAdapter = new ReportNavigatorAdapter(getContext());
        // Tapping a tab jumps the pager without animation, and ViewPagerHelper keeps the indicator
        // in step with the pager.
        reportNavigatorAdapter.setOnChangeNavigatorIndexListener(index -> {
            viewPager.setCurrentItem(index, false);
        });
        commonNavigator.setAdapter(reportNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 初始化Fragments
     */
    private void initFragments() {
        // The limit of 3 covers all three pages, so each page stays alive to receive intiData even
        // when it is not shown.
        viewPager.setOffscreenPageLimit(3);
        // The first argument selects the list kind: 1 for the good-score page and 2 for the
        // bad-score page.
        goodeScoreFragment = ReportScoreListFragment.newInstance(1, getClassId(),getStudentId());
        badScoreFragment = ReportScoreListFragment.newInstance(2, getClassId(),getStudentId());
        imageAndTextListFragment = ReportImageAndTextListFragment.newInstance();
        ReportScorePageAdapter adapter = new ReportScorePageAdapter(getFragmentManager(), goodeScoreFragment, badScoreFragment, imageAndTextListFragment);
        viewPager.setAdapter(adapter);
    }

    /**
     * 初始化参数
     */
    private void initParms() {
        // Model 1 starts at today with the lesson subject, and model 3 starts at today with all
        // subjects. Any other model leaves the filter fields as they were.
        switch (getReportModel()) {
            case 1:     //初始化为当天，计量单位为Day
                resetParms(DatePattern.DAY, ReportSubjectBean.getLessonReportSubjectBean());
                if (classType == 2) {//班级圈进来的 隐藏学科选择
                    tvReportSubjectType.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
                resetParms(DatePattern.DAY, ReportSubjectBean.getAllReportSubjectBean());
                break;
        }
        setViewsState();
    }

    /**
     * 更改filter的条件引起界面变化
     *
     * @param datePattern
     * @param mReportSubjectBean
     */
    private void resetParms(DatePattern datePattern, ReportSubjectBean mReportSubjectBean) {
        // Resetting to 0 makes every newly chosen pattern start from the current period.
        dataIndex = 0;
        mDatePattern = datePattern;
        this.mReportSubjectBean = mReportSubjectBean;
    }

    private void setViewsState() {
        /*
        日期的显示
         */
        tvReportSubjectType.setText(mReportSubjectBean.getSubjectName() + "点评");
        // ALL uses TimeFactory's whole range and hides both arrows. DAY, WEEK and MONTH ask
        // TimeFactory for the period that lies dataIndex steps back.
        switch (mDatePattern) {
            case ALL:
                tvReportDate.setText(DatePattern.ALL.getName());
                selectTime = TimeFactory.getAllTime();
                hideSwitchBtn();
                break;
            case DAY:
                selectTime = TimeFactory.getTimes(DatePattern.DAY, dataIndex);
                setDateText("今日");
                setSwitchBtnState();
                break;
            case WEEK:
                selectTime = TimeFactory.getTimes(DatePattern.WEEK, dataIndex);
                setDateText("本周");
                setSwitchBtnState();

                break;
            case MONTH:
                selectTime = TimeFactory.getTimes(DatePattern.MONTH, dataIndex);
                setDateText("本月");
                setSwitchBtnState();

                break;
            case SCHOOL_TERM:
                if (Helper.isNotEmpty(schoolTermItemBeans)) {
                    // If both term dates parse, the range becomes that term and a term other than
                    // index 0 shows its name instead of the range. If either date fails to parse,
                    // the method returns without loadData, so the old data stays on screen.
                    SchoolTermItemBean schoolTermItemBean = schoolTermItemBeans.get(dataIndex);
                    Date startDate = DateUtils.getDate(schoolTermItemBean.startTime, "yyyy-MM-dd HH:mm:ss");
                    Date endDate = DateUtils.getDate(schoolTermItemBean.endTime, "yyyy-MM-dd HH:mm:ss");
                    if (startDate != null && endDate != null) {
                        selectTime = new long[]{startDate.getTime(), endDate.getTime()};
                        setDateText("本学期");
                        if (dataIndex != 0) {
                            tvReportDate.setText(schoolTermItemBean.name);
                        }
                        setSwitchBtnState();
                        break;
                    }
                    return;
                }

                break;
            case CUSTOM:
                // For CUSTOM, selectTime was already set by the submit event, so the range is
                // shown with no suffix and no arrows.
                setDateText("");
                hideSwitchBtn();
                break;
            default:
                break;



        }
        loadData();
    }

    private void loadData() {
        // All three pages receive the same map, so the pages and the total always reflect one
        // filter.
        parmsMap = mPresenter.getStuTotalScore(selectTime, mReportSubjectBean);
        goodeScoreFragment.intiData(parmsMap);
        badScoreFragment.intiData(parmsMap);
        imageAndTextListFragment.intiData(parmsMap);
    }


    /**
     * The suffix appears only at dataIndex 0. For example, DAY at 0 shows the start date followed
     * by 今日, while WEEK at 1 shows "(start-end)" with no suffix.
     */
    private void setDateText(String format) {
        String startTime = TimeUtils.millis2String(selectTime[0], mSimpleDateFormat);
        String endTime = TimeUtils.millis2String(selectTime[1], mSimpleDateFormat);
        if (dataIndex > 0) {
            format = "";
        }
        if (mDatePattern == DatePattern.DAY) {
            tvReportDate.setText(startTime + format);

        } else {
            tvReportDate.setText("(" + startTime + "-" + endTime + ")" + format);
        }
    }

    private void setSwitchBtnState() {
        btnPrevious.setVisibility(View.VISIBLE);
        if (mDatePattern == DatePattern.SCHOOL_TERM) {
            // In SCHOOL_TERM mode previous hides at the last index, so dataIndex can never exceed
            // the size of the term list minus one.
            btnPrevious.setVisibility(dataIndex == schoolTermItemBeans.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }

        // Next shows only when dataIndex is above 0, which keeps the user from stepping past the
        // current period.
        if (dataIndex > 0) {
            btnNext.setVisibility(View.VISIBLE);
        } else {
            btnNext.setVisibility(View.INVISIBLE);
        }
    }

    private void hideSwitchBtn() {
        btnPrevious.setVisibility(View.INVISIBLE);
        btnNext.setVisibility(View.INVISIBLE);

    }


    @Override
    public int getStudentId() {
        return getArguments().getInt("key_student_id");
    }

    @Override
    public int getClassId() {
        return getArguments().getInt("key_lesson_id");
    }

    @Override
    public void showTotalScore(StudentTotalScoreBean studentTotalScoreBean) {
        int mTotalScore = studentTotalScoreBean.getTotalScore();
        int mPosScore = studentTotalScoreBean.getPosScore();
        int mNegScore = studentTotalScoreBean.getNegScore();

        tvTotalScore.setText(String.valueOf(mTotalScore));
        tvGoodScore.setText(String.valueOf(mPosScore));
        // The negative score is shown with its sign flipped; for example, a negScore of -4
        // displays 4.
        tvBadScore.setText(String.valueOf(0 - mNegScore));
        // With no scores at all the ring shows 0 on a grey background, and the percentage formula
        // is not used.
        if (mNegScore == 0 && mPosScore == 0) {
            progressTotalScore.setPercent(0f);
            progressTotalScore.setBgColor(Color.parseColor("#E7EBF1"));
        } else {
            // For example, posScore 6 and negScore -2 give a total of 8, and the ring shows 6 / 8
            // * 100 = 75.
            int total = mPosScore - mNegScore;
            progressTotalScore.setBgColor(Color.parseColor("#EE8273"));

            progressTotalScore.setPercent((mPosScore / (1f * total)) * 100);
        }

    }

    @Override
    public void delegeSuccess() {
        // Called after a deletion, so the totals and lists are reloaded with the unchanged filter.
        loadData();
    }

    @Override
    public int getReportModel() {
        return getArguments().getInt("key_report_model");
    }

    @Override
    public int getClassType() {
        return classType;
    }

    @Override
    public void getSchoolTerm(List<SchoolTermItemBean> schoolTermItemBeans) {
        // The list is reversed in place, so its last item becomes index 0, the term shown first;
        // previous then walks toward the list's original first item.
        Collections.reverse(schoolTermItemBeans);
        this.schoolTermItemBeans = schoolTermItemBeans;


    }

    ///////////////////////////////////////
    /////////////事件响应//////////////////
    /////////////////////////////////////


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectorResetEvent(ReportSelectorResetEvent event) {
        // Reapplies the model's default pattern and subject with dataIndex 0, then reloads.
        initParms();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectorSubmitEvent(ReportSelectorSubmitEvent event) {
        // The range is assigned before setViewsState because the CUSTOM branch does not recompute
        // it; the other patterns overwrite it.
        selectTime = event.selectTime;
        resetParms(event.mDatePattern, event.mReportSubjectBean);
        setViewsState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteScoreEvent(DeleteScoreEvent event) {
        // The reload does not happen here; it happens when the presenter calls delegeSuccess.
        mPresenter.deleteScore(event.scoreId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteScoreRefreshEvent(ChangeScoreRefreshEvent event) {
        loadData();
    }


    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
