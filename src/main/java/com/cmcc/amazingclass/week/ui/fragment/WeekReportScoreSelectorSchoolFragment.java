/*
 * Shows a filter panel for school-wide weekly duty reviews and reports the chosen filters through
 * an event. `newInstance` packs the starting choices into arguments, and `initViews` unpacks them
 * into fields. It then builds four grids: date pattern, grade, skill type and review scope. Their
 * click callbacks update those fields and the title text. `initData` asks the presenter for grades
 * and types, which come back through `showGrades` and `showTypes`. Submit or reset closes the
 * panel and posts a `WeekSelectorSubmitEvent` or `ReportSelectorResetEvent` through
 * `EventBusTool`.
 */
package com.cmcc.amazingclass.week.ui.fragment;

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
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.widget.MaxHeightRecyclerView;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.report.enums.DatePattern;
import com.cmcc.amazingclass.report.event.ReportSelectorResetEvent;
import com.cmcc.amazingclass.report.ui.adapter.ReportDateTypeAdapter;
import com.cmcc.amazingclass.report.utlis.TimeFactory;
import com.cmcc.amazingclass.week.bean.WeekAppraiseBean;
import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekSelectorSubmitEvent;
import com.cmcc.amazingclass.week.bean.WeekSkillGradeBean;
import com.cmcc.amazingclass.week.presenter.WeekReportScoreSelectorSchoolPersenter;
import com.cmcc.amazingclass.week.presenter.view.IWeekReportScoreSelectorSchool;
import com.cmcc.amazingclass.week.ui.adapter.WeekAppraiseAdapter;
import com.cmcc.amazingclass.week.ui.adapter.WeekChooseGradeAdapter;
import com.cmcc.amazingclass.week.ui.adapter.WeekChooseTypeAdpter;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 全校值周点评筛选页面
 */
public class WeekReportScoreSelectorSchoolFragment extends BaseMvpFragment<WeekReportScoreSelectorSchoolPersenter> implements IWeekReportScoreSelectorSchool {
    @BindView(R.id.tv_report_subject_type)
    TextView tvReportSubjectType;
    @BindView(R.id.tv_report_date_type)
    TextView tvReportDateType;
    @BindView(R.id.ll_select_titlebar)
    LinearLayout llSelectTitlebar;
    @BindView(R.id.rv_date_model)
    RecyclerView rvDateModel;
    @BindView(R.id.tv_custom_start_time_title)
    TextView tvCustomStartTimeTitle;
    @BindView(R.id.tv_custom_start_time)
    TextView tvCustomStartTime;
    @BindView(R.id.btn_custom_start_time)
    LinearLayout btnCustomStartTime;
    @BindView(R.id.tv_custom_end_time_title)
    TextView tvCustomEndTimeTitle;
    @BindView(R.id.tv_custom_end_time)
    TextView tvCustomEndTime;
    @BindView(R.id.btn_custom_end_time)
    LinearLayout btnCustomEndTime;
    @BindView(R.id.ll_custom_date)
    LinearLayout llCustomDate;
    @BindView(R.id.btn_reset)
    TextView btnReset;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.rv_grade_list)
    MaxHeightRecyclerView rvGradeList;
    @BindView(R.id.rv_type_list)
    MaxHeightRecyclerView rvTypeList;
    @BindView(R.id.rv_all_comment)
    MaxHeightRecyclerView rvAllComment;

    private ReportDateTypeAdapter dateTypeAdapter;
    /**
     * Date pattern passed in as the starting choice for the adapter; submit reads the current
     * choice from the adapter instead of this field.
     */
    private DatePattern mDatePattern;
    /**
     * Formats millis as year, month and day with Chinese unit characters, for the two custom-date
     * labels.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private List<DatePattern> myDateTypes = new ArrayList<>();
    /**
     * Index 0 holds the custom start millis and index 1 the end millis. The array must have at
     * least two entries, since the picker, `setCustomDateText` and submit all index 0 and 1.
     */
    private long[] selectTime;
    /**
     * Grade, type and scope fields start from the arguments and are replaced by the grid
     * callbacks. Submit takes grade and type from the adapters but scope from `appraiseBean`.
     */
    private WeekSkillGradeBean weekSkillGradeBean;
    private WeekDetailSkillTypeBean detailSkillTypeBean;
    private WeekChooseGradeAdapter chooseGradeAdapter;
    private WeekChooseTypeAdpter chooseTypeAdpter;
    private WeekAppraiseAdapter appraiseAdapter;
    private WeekAppraiseBean appraiseBean;

    /**
     * Null grade and type beans are left out of the bundle, so `initViews` reads them back as
     * null. The appraise bean is stored even when null. `isSchool` is saved under "isSchoolData"
     * and later switches the date adapter to its rank list.
     */
    public static WeekReportScoreSelectorSchoolFragment newInstance(final DatePattern defaultPattern, final long[] selectTime, final WeekSkillGradeBean weekSkillGradeBean, final WeekDetailSkillTypeBean mDetailSkillTypeBean, WeekAppraiseBean weekAppraiseBean, boolean isSchool) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_date_pattern", defaultPattern);
        bundle.putLongArray("key_date_time", selectTime);
        if (weekSkillGradeBean != null) {
            bundle.putSerializable("key_skill_grade_bean", weekSkillGradeBean);
        }
        if (mDetailSkillTypeBean != null) {
            bundle.putSerializable("key_skill_type_bean", mDetailSkillTypeBean);
        }
        bundle.putBoolean("isSchoolData",isSchool);
        bundle.putSerializable("key_appraise", weekAppraiseBean);
        WeekReportScoreSelectorSchoolFragment fragment = new WeekReportScoreSelectorSchoolFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public WeekReportScoreSelectorSchoolPersenter getPresenter() {
        return new WeekReportScoreSelectorSchoolPersenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout attributes from XML are not
        // resolved against `container`.
        return inflater.inflate(R.layout.fragment_week_score_report_selector_school, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvReportSubjectType.setText("全校值周点评");
        // Every argument is read with `getArguments()`, so the fragment must be created through
        // `newInstance`; with no arguments these calls fail.
        mDatePattern = (DatePattern) getArguments().getSerializable("key_date_pattern");
        selectTime = getArguments().getLongArray("key_date_time");
        weekSkillGradeBean = (WeekSkillGradeBean) getArguments().getSerializable("key_skill_grade_bean");
        detailSkillTypeBean = (WeekDetailSkillTypeBean) getArguments().getSerializable("key_skill_type_bean");
        appraiseBean = (WeekAppraiseBean) getArguments().getSerializable("key_appraise");


        // Insertion order is display order. In the 4-column grid set up below, the five patterns
        // fill one row and CUSTOM wraps to a second row, as long as each item spans one column.
        myDateTypes = new ArrayList<>();
        myDateTypes.add(DatePattern.ALL);
        myDateTypes.add(DatePattern.DAY);
        myDateTypes.add(DatePattern.WEEK);
        myDateTypes.add(DatePattern.MONTH);
        myDateTypes.add(DatePattern.CUSTOM);
        // Only CUSTOM shows the custom date row and refreshes its two labels from `selectTime`;
        // every other pattern hides the row.
        dateTypeAdapter = new ReportDateTypeAdapter(mDatePattern, myDateTypes, datePattern -> {
            switch (datePattern) {
                case ALL:
                    llCustomDate.setVisibility(View.GONE);
                    break;
                case CUSTOM:
                    llCustomDate.setVisibility(View.VISIBLE);
                    setCustomDateText();
                    break;
                case DAY:
                case WEEK:
                case MONTH:
                    llCustomDate.setVisibility(View.GONE);
                    break;
            }
        });
        rvDateModel.setAdapter(dateTypeAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rvDateModel.setLayoutManager(layoutManager);
        // The rank list is applied only when the "isSchoolData" flag was set in `newInstance`.
        if(getArguments().getBoolean("isSchoolData")){
            dateTypeAdapter.setRankMoelList();
        }
        // Both time buttons start unhighlighted; `selectTime` highlights one while its picker is
        // open.
        setUnSelectCustomTimeState(btnCustomStartTime, tvCustomStartTimeTitle);
        setUnSelectCustomTimeState(btnCustomEndTime, tvCustomEndTimeTitle);
        chooseGradeAdapter = new WeekChooseGradeAdapter(weekSkillGradeBean, new OnClickIndexListener<WeekSkillGradeBean>() {
            @Override
            public void onIndex(int index, WeekSkillGradeBean data) {
                weekSkillGradeBean = data;
                // The title is the grade name (or "全校" when no grade is chosen) followed by the
                // type part. A type named "全部" shows as "值周". For example, no grade with type "全部"
                // gives "全校值周点评", and no type gives "全校点评". The type comes from the field, so the
                // latest type pick is kept.
                tvReportSubjectType.setText((data != null ? data.gradeName : "全校") + (detailSkillTypeBean != null ? (detailSkillTypeBean.name.equals("全部") ? "值周" : detailSkillTypeBean.name) + "点评" : "点评"));
            }
        });
        layoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rvGradeList.setLayoutManager(layoutManager);
        rvGradeList.setAdapter(chooseGradeAdapter);

        chooseTypeAdpter = new WeekChooseTypeAdpter(detailSkillTypeBean, new OnClickIndexListener<WeekDetailSkillTypeBean>() {
            @Override
            public void onIndex(int index, WeekDetailSkillTypeBean data) {
                detailSkillTypeBean = data;
                // Same title rule as the grade callback, with the grade read from the
                // `weekSkillGradeBean` field so the latest grade pick is kept.
                tvReportSubjectType.setText((weekSkillGradeBean != null ? weekSkillGradeBean.gradeName : "全校") + (data != null ? (data.name.equals("全部") ? "值周" : data.name) + "点评" : "点评"));
            }
        });
        layoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rvTypeList.setLayoutManager(layoutManager);
        rvTypeList.setAdapter(chooseTypeAdpter);

        appraiseAdapter = new WeekAppraiseAdapter(appraiseBean, new OnClickIndexListener<WeekAppraiseBean>() {
            @Override
            public void onIndex(int index, WeekAppraiseBean data) {
                // This field, not the adapter, is what submit sends as the review scope.
                appraiseBean = data;
            }
        });
        layoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rvAllComment.setLayoutManager(layoutManager);
        rvAllComment.setAdapter(appraiseAdapter);

        // Two fixed scope entries with codes 0 (all reviews) and 1 (my reviews); they are set
        // locally rather than loaded through the presenter.
        List<WeekAppraiseBean> app = new ArrayList<>();
        app.add(new WeekAppraiseBean("所有点评",0));
        app.add(new WeekAppraiseBean("我的点评",1));
        appraiseAdapter.setNewData(app);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Key 0 edits the start time and key 1 the end time; `selectTime` handles no other keys.
        btnCustomStartTime.setOnClickListener(view -> selectTime(0));
        btnCustomEndTime.setOnClickListener(view -> selectTime(1));

        // Tapping the title bar removes this fragment without posting any event, so no choices are
        // reported.
        llSelectTitlebar.setOnClickListener(view -> FragmentUtils.remove(WeekReportScoreSelectorSchoolFragment.this));
        // Reset sends no values: it only closes the panel and posts an empty reset event for
        // listeners to act on.
        btnReset.setOnClickListener(view -> {
            getActivity().onBackPressed();
            EventBusTool.postEvent(new ReportSelectorResetEvent());
        });
        btnSubmit.setOnClickListener(view -> {
            // Equal start and end pass. The check runs only for the CUSTOM pattern.
            if (dateTypeAdapter.getSelectDatePattern() == DatePattern.CUSTOM && selectTime[0] > selectTime[1]) {
                ToastUtils.showShort("开始时间不能大于结束时间");
                return;
            }
            // The panel is closed before the event is built; the values then come from the
            // adapters and fields, which are still in memory.
            getActivity().onBackPressed();
            WeekSelectorSubmitEvent weekSelectorSubmitEvent = new WeekSelectorSubmitEvent();
            weekSelectorSubmitEvent.mDatePattern = dateTypeAdapter.getSelectDatePattern();
            // The event gets this fragment's own `selectTime` array reference, not a copy made
            // here.
            weekSelectorSubmitEvent.selectTime = selectTime;
            weekSelectorSubmitEvent.detailSkillTypeBean = chooseTypeAdpter.getWeekChooseType();
            weekSelectorSubmitEvent.weekSkillGradeBean = chooseGradeAdapter.getWeekChooseType();
            weekSelectorSubmitEvent.appraiseBean = appraiseBean;
            EventBusTool.postEvent(weekSelectorSubmitEvent);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The two loads are separate; their results reach the grids through `showGrades` and
        // `showTypes`.
        mPresenter.getGrades();
        mPresenter.getweekTypeSkill();
    }

    private void setCustomDateText() {

        // Only the start time gets a default, the start of today, when it is zero. The end time is
        // formatted as it stands.
        if (selectTime[0] == 0) {
            selectTime[0] = TimeFactory.getDayStartTime(new Date());
        }
        String begin = TimeUtils.millis2String(selectTime[0], mSimpleDateFormat);
        String end = TimeUtils.millis2String(selectTime[1], mSimpleDateFormat);
        tvCustomStartTime.setText(begin);
        tvCustomEndTime.setText(end);
    }


    /**
     * Highlight colors mark which custom time button has its picker open.
     */
    private void setSelectCustomTimeState(LinearLayout customTimeButton, TextView customTimeButtonTitle) {
        customTimeButtonTitle.setTextColor(getResources().getColor(R.color.text_color_theme));
        customTimeButton.setBackgroundColor(getResources().getColor(R.color.report_select_itme_bg));
    }

    private void setUnSelectCustomTimeState(LinearLayout customTimeButton, TextView customTimeButtonTitle) {
        customTimeButtonTitle.setTextColor(getResources().getColor(R.color.text_color_2));
        customTimeButton.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * @param key 0 选择开始时间，1 选择结束时间
     */
    private void selectTime(final int key) {

        // Key 0 highlights the start button and key 1 the end button.
        switch (key) {
            case 0:
                setSelectCustomTimeState(btnCustomStartTime, tvCustomStartTimeTitle);
                break;
            case 1:
                setSelectCustomTimeState(btnCustomEndTime, tvCustomEndTimeTitle);
                break;
        }

        Calendar calendar = Calendar.getInstance();
        // The picker opens on the currently stored value for the edited end of the range.
        calendar.setTimeInMillis(selectTime[key]);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), (date, v) -> {

            switch (key) {
                case 0:
                    // The start keeps the picked date's millis unchanged, while the end is moved
                    // to the end of its day by `TimeFactory`. So picking the same day for both
                    // gives start ≤ end, and the submit check passes.
                    selectTime[key] = date.getTime();
                    // The button's highlight is cleared inside this confirm callback, after the
                    // new time is stored.
                    setUnSelectCustomTimeState(btnCustomStartTime, tvCustomStartTimeTitle);
                    break;
                case 1:
                    selectTime[key] = TimeFactory.getDayEndTime(date);
                    setUnSelectCustomTimeState(btnCustomEndTime, tvCustomEndTimeTitle);
                    break;
            }

            // Labels are refreshed after each confirm so both texts match `selectTime`.
            setCustomDateText();
        });
        // The cancel label is drawn in the transparent color. Both keys pass `btnCustomStartTime`
        // to `show`.
        timePickerBuilder.setTitleBgColor(Color.WHITE).setCancelColor(getResources().getColor(R.color.transparent))
                .setContentTextSize(20).setLineSpacingMultiplier(2f)
                .setSubmitColor(getResources().getColor(R.color.text_color_theme))
                .setDate(calendar).build().show(btnCustomStartTime);
    }

    @Override
    public void showGrades(List<WeekSkillGradeBean> gradeList) {
        // An entry from `WeekSkillGradeBean.getGradeBean()` is inserted at index 0, changing the
        // list passed in, before it becomes the adapter's data.
        gradeList.add(0, WeekSkillGradeBean.getGradeBean());
        chooseGradeAdapter.setNewData(gradeList);

    }

    @Override
    public void showTypes(List<WeekDetailSkillTypeBean> typeList) {
        // An entry from `WeekDetailSkillTypeBean.getGradeBean()` is inserted at index 0, changing
        // the caller's list, before it is handed to the adapter.
        typeList.add(0, WeekDetailSkillTypeBean.getGradeBean());
        chooseTypeAdpter.setNewData(typeList);
    }
}
