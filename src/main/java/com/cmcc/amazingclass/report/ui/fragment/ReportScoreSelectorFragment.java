/*
 * Builds a filter panel for score reports. It reads the report mode, date pattern, student, class,
 * class type, subject and time range from its arguments. It shows a grid of date patterns and a
 * grid of subjects, which the presenter loads. A row of custom dates opens a wheel picker for the
 * start or end. The two-slot selectTime array is shared by the pickers, the date labels and the
 * submit event, and it is changed in place. Submit and reset both close the panel through the
 * activity's back press and then post an EventBus event.
 */
package com.cmcc.amazingclass.report.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.report.bean.ReportSubjectBean;
import com.cmcc.amazingclass.report.enums.DatePattern;
import com.cmcc.amazingclass.report.event.ReportSelectorResetEvent;
import com.cmcc.amazingclass.report.event.ReportSelectorSubmitEvent;
import com.cmcc.amazingclass.report.presenter.ScoreReportSelectorPresenter;
import com.cmcc.amazingclass.report.presenter.view.IScoreReportSelector;
import com.cmcc.amazingclass.report.ui.adapter.ReportDateTypeAdapter;
import com.cmcc.amazingclass.report.ui.adapter.ReportSubjectAdapter;
import com.cmcc.amazingclass.report.utlis.TimeFactory;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReportScoreSelectorFragment extends BaseMvpFragment<ScoreReportSelectorPresenter>
        implements IScoreReportSelector {

    @BindView(R.id.tv_report_subject_type)
    TextView tvReportSubjectType;
    @BindView(R.id.rv_date_model)
    RecyclerView rvDateModel;
    @BindView(R.id.tv_custom_start_time)
    TextView tvCustomStartTime;
    @BindView(R.id.btn_custom_start_time)
    LinearLayout btnCustomStartTime;
    @BindView(R.id.tv_custom_end_time)
    TextView tvCustomEndTime;
    @BindView(R.id.btn_custom_end_time)
    LinearLayout btnCustomEndTime;
    @BindView(R.id.ll_custom_date)
    LinearLayout llCustomDate;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.btn_reset)
    TextView btnReset;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.ll_select_titlebar)
    LinearLayout llSelectTitlebar;
    @BindView(R.id.tv_custom_start_time_title)
    TextView tvCustomStartTimeTitle;
    @BindView(R.id.tv_custom_end_time_title)
    TextView tvCustomEndTimeTitle;
    @BindView(R.id.rv_subject_list_ln)
    LinearLayout rvSubjectListLn;

    /**
     * Used by setCustomDateText for both custom bounds. Only the day is shown, so two values on
     * the same day with different times render the same text.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

    private List<DatePattern> myDateTypes;
    private ReportDateTypeAdapter dateTypeAdapter;

    private ReportSubjectAdapter subjectAdapter;

    private DatePattern mDatePattern;
    private ReportSubjectBean mReportSubjectBean;
    /**
     * Slot 0 holds the start in millis and slot 1 holds the end. Every read indexes both slots, so
     * the array passed to newInstance must have at least two elements. This same instance is
     * handed to the submit event.
     */
    private long[] selectTime;//长度2

    private int classId;
    private int stuId;
    private int classType;

    /**
     * Each value goes under a fixed key that initViews and getReportModel read back, so the keys
     * must stay in step. lessonId is read back as classId, and classType is stored under
     * key_lesson_type.
     */
    public static ReportScoreSelectorFragment newInstance(int reportModel, DatePattern datePattern,
                                                          int stuId,
                                                          long[] selectTime, ReportSubjectBean mReportSubjectBean, int lessonId, int classType) {

        Bundle args = new Bundle();
        args.putInt("key_report_model", reportModel);
        args.putSerializable("key_date_pattern", datePattern);
        args.putLongArray("key_date_time", selectTime);
        args.putSerializable("key_subject_type", mReportSubjectBean);
        args.putInt("key_lesson_id", lessonId);
        args.putInt("key_student_id", stuId);
        args.putInt("key_lesson_type", classType);
        ReportScoreSelectorFragment fragment = new ReportScoreSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public ScoreReportSelectorPresenter getPresenter() {
        return new ScoreReportSelectorPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's layout params are not resolved
        // against the container.
        return inflater.inflate(R.layout.fragment_score_report_selector, null);
    }

    @Override
    protected void initViews() {
        super.initViews();


        // getArguments is only populated when the fragment was built through newInstance.
        // Otherwise these reads throw.
        mDatePattern = (DatePattern) getArguments().getSerializable("key_date_pattern");
        selectTime = getArguments().getLongArray("key_date_time");
        mReportSubjectBean = (ReportSubjectBean) getArguments().getSerializable("key_subject_type");
        classId = getArguments().getInt("key_lesson_id");
        stuId = getArguments().getInt("key_student_id");
        classType = getArguments().getInt("key_lesson_type");


        // A positive stuId means a single student's report, and its list includes SCHOOL_TERM.
        // Zero or a negative stuId means a class report, whose list starts with ALL instead. Both
        // lists have five entries and end with CUSTOM.
        if (stuId > 0) {//个人成绩
            myDateTypes = new ArrayList<>();
            myDateTypes.add(DatePattern.DAY);
            myDateTypes.add(DatePattern.WEEK);
            myDateTypes.add(DatePattern.MONTH);
            myDateTypes.add(DatePattern.SCHOOL_TERM);
            myDateTypes.add(DatePattern.CUSTOM);
        } else {
            myDateTypes = new ArrayList<>();
            myDateTypes.add(DatePattern.ALL);
            myDateTypes.add(DatePattern.DAY);
            myDateTypes.add(DatePattern.WEEK);
            myDateTypes.add(DatePattern.MONTH);
            myDateTypes.add(DatePattern.CUSTOM);
        }

        // The custom date row is shown only while CUSTOM is the selected pattern. On that switch
        // its labels are refreshed from selectTime, and any other pattern hides the row.
        dateTypeAdapter = new ReportDateTypeAdapter(mDatePattern, myDateTypes, new ReportDateTypeAdapter.OnSelectDateTypeListener() {
            @Override
            public void onSelectDateType(DatePattern pattern) {
                switch (pattern) {
                    case CUSTOM:
                        llCustomDate.setVisibility(View.VISIBLE);
                        setCustomDateText();
                        break;
                    default:
                        llCustomDate.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Mode 2 also calls setRankMoelList on the date adapter. For modes 1 and 2, class type 2
        // hides the subject area with INVISIBLE, so it keeps its space. Any other mode leaves both
        // views visible.
        switch (getReportModel()) {
            case 2:
                dateTypeAdapter.setRankMoelList();
                if (classType == 2) {//该班级类型不显示科目
                    rvSubjectListLn.setVisibility(View.INVISIBLE);
                    tvReportSubjectType.setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                if (classType == 2) {//该班级类型不显示科目
                    rvSubjectListLn.setVisibility(View.INVISIBLE);
                    tvReportSubjectType.setVisibility(View.INVISIBLE);
                }
                break;
        }


        rvDateModel.setAdapter(dateTypeAdapter);
        // Four columns per row.
        GridLayoutManager dateManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rvDateModel.setLayoutManager(dateManager);


        // Starts with the subject from the arguments, and each pick copies its name into the
        // title. The full list arrives later through showSubjectList.
        subjectAdapter = new ReportSubjectAdapter(mReportSubjectBean, new ReportSubjectAdapter.OnSelectSubjectListener() {
            @Override
            public void onSelectSubject(ReportSubjectBean subjectBean) {
                tvReportSubjectType.setText(subjectBean.getSubjectName());
            }
        });
        rvSubjectList.setAdapter(subjectAdapter);
        GridLayoutManager subjectManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rvSubjectList.setLayoutManager(subjectManager);

        // Both custom buttons start unstyled. selectTime highlights one while its picker is open.
        setUnSelectCustomTimeState(btnCustomStartTime, tvCustomStartTimeTitle);
        setUnSelectCustomTimeState(btnCustomEndTime, tvCustomEndTimeTitle);
    }


    /**
     * Read from the arguments on each call, not cached.
     */
    @Override
    public int getReportModel() {
        return getArguments().getInt("key_report_model");
    }


    /**
     * If the start slot is 0 it is overwritten in the shared array with
     * TimeFactory.getDayStartTime of now. So the first switch to CUSTOM shows today as the start.
     * The end slot gets no default, so a 0 there is formatted as the epoch date.
     */
    private void setCustomDateText() {

        if (selectTime[0] == 0) {
            selectTime[0] = TimeFactory.getDayStartTime(new Date());
        }

        String startTime = TimeUtils.millis2String(selectTime[0], mSimpleDateFormat);
        String endTime = TimeUtils.millis2String(selectTime[1], mSimpleDateFormat);
        tvCustomStartTime.setText(startTime);
        tvCustomEndTime.setText(endTime);
    }

    @Override
    protected void initData() {
        super.initData();
        // Results come back through showSubjectList.
        mPresenter.getSubjectList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The argument is the selectTime slot to edit: 0 for the start, 1 for the end.
        btnCustomStartTime.setOnClickListener(v -> selectTime(0));
        btnCustomEndTime.setOnClickListener(v -> selectTime(1));
        llSelectTitlebar.setOnClickListener(v -> {
            // Tapping the title bar removes the fragment directly and posts no event.
            FragmentUtils.remove(this);
        });
        btnReset.setOnClickListener(v -> {

            // The panel closes before the event is posted. This fragment clears none of its own
            // state on reset.
            getActivity().onBackPressed();

            EventBusTool.postEvent(new ReportSelectorResetEvent());
        });

        btnSubmit.setOnClickListener(v -> {

            // Checked only for the CUSTOM pattern. An equal start and end passes.
            if (dateTypeAdapter.getSelectDatePattern() == DatePattern.CUSTOM && selectTime[0] > selectTime[1]) {
                ToastUtils.showShort("开始时间不能大于结束时间");
                return;
            }

            // The pattern and subject come from the adapters' current selections, not from the
            // initial arguments. selectTime is posted for every pattern, not only CUSTOM.
            getActivity().onBackPressed();
            ReportSelectorSubmitEvent event = new ReportSelectorSubmitEvent();
            event.setmDatePattern(dateTypeAdapter.getSelectDatePattern());
            event.setmReportSubjectBean(subjectAdapter.getmReportSubjectBean());
            event.setSelectTime(selectTime);
            EventBusTool.postEvent(event);
        });

    }

    /**
     * Highlights the chosen button and opens the picker at the stored value of that slot. A slot
     * still at 0 opens the picker at the epoch.
     */
    private void selectTime(int position) {

        switch (position) {
            case 0:
                setSelectCustomTimeState(btnCustomStartTime, tvCustomStartTimeTitle);
                break;
            case 1:
                setSelectCustomTimeState(btnCustomEndTime, tvCustomEndTimeTitle);
                break;
        }
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectTime[position]);
        TimePickerView mTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (position) {
                    case 0:
                        // The start keeps the picker's date as is, while the end goes through
                        // TimeFactory.getDayEndTime. Both then reset their button style and
                        // refresh the labels. A cancelled picker never reaches this code, so the
                        // button stays highlighted.
                        selectTime[position] = date.getTime();
                        setUnSelectCustomTimeState(btnCustomStartTime, tvCustomStartTimeTitle);
                        break;
                    case 1:
                        selectTime[position] = TimeFactory.getDayEndTime(date);
                        setUnSelectCustomTimeState(btnCustomEndTime, tvCustomEndTimeTitle);
                        break;
                }
                setCustomDateText();
            }
        }).setTitleBgColor(Color.WHITE)
                .setCancelColor(getResources().getColor(R.color.transparent))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2.0f)
                .setSubmitColor(getResources().getColor(R.color.text_color_theme))
                .setDate(selectedDate).build();
        mTime.show(btnCustomStartTime);
    }


    @Override
    public void showSubjectList(List<ReportSubjectBean> beans) {
        // Replaces whatever the subject adapter held with the presenter's list.
        subjectAdapter.setNewData(beans);
    }

    /**
     * Exposed through IScoreReportSelector. The value is the lessonId given to newInstance.
     */
    @Override
    public int getClassId() {
        return classId;
    }

    @Override
    public int getStuId() {
        return stuId;
    }


    /**
     * Selected style: theme-colored title text on the highlight background.
     */
    private void setSelectCustomTimeState(LinearLayout ll, TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.text_color_theme));
        ll.setBackgroundColor(getResources().getColor(R.color.report_select_itme_bg));
    }

    /**
     * Unselected style: secondary text color on a white background.
     */
    private void setUnSelectCustomTimeState(LinearLayout ll, TextView tv) {
        tv.setTextColor(getResources().getColor(R.color.text_color_2));
        ll.setBackgroundColor(getResources().getColor(R.color.white));
    }
}
