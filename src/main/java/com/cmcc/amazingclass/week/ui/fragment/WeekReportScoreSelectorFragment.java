/*
 * Shows a filter panel for week-report comments with three choices: a date pattern (with an
 * optional custom start and end date), a skill type, and whether to show all comments or only the
 * user's own. Starting values arrive through the arguments Bundle built by newInstance, and
 * initViews reads them back. The selections stay in the fields and adapters until Submit. Submit
 * reads them into a ReportSelectorSubmitEvent and posts it through EventBusTool, while Reset posts
 * a ReportSelectorResetEvent instead. Skill types load from the presenter and come back through
 * showTypes.
 */
package com.cmcc.amazingclass.week.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.widget.MaxHeightRecyclerView;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.report.enums.DatePattern;
import com.cmcc.amazingclass.report.event.ReportSelectorResetEvent;
import com.cmcc.amazingclass.report.event.ReportSelectorSubmitEvent;
import com.cmcc.amazingclass.report.ui.adapter.ReportDateTypeAdapter;
import com.cmcc.amazingclass.report.utlis.TimeFactory;
import com.cmcc.amazingclass.week.bean.WeekAppraiseBean;
import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.cmcc.amazingclass.week.presenter.WeekReportScoreSelectorPersenter;
import com.cmcc.amazingclass.week.presenter.view.IWeekReportScoreSelector;
import com.cmcc.amazingclass.week.ui.adapter.WeekAppraiseAdapter;
import com.cmcc.amazingclass.week.ui.adapter.WeekChooseTypeAdpter;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The adapters and the selectTime array are built in initViews, and the click handlers and
 * showTypes use them.
 */
public class WeekReportScoreSelectorFragment extends BaseMvpFragment<WeekReportScoreSelectorPersenter> implements IWeekReportScoreSelector {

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
    @BindView(R.id.rv_type_list)
    MaxHeightRecyclerView rvTypeList;
    @BindView(R.id.rv_appraise)
    RecyclerView rvAppraise;

    /**
     * The pattern passed in at creation, used only as the initial selection of the date adapter.
     */
    private DatePattern mDatePattern;
    private ReportDateTypeAdapter dateTypeAdapter;
    private WeekChooseTypeAdpter chooseTypeAdpter;
    /**
     * Custom start and end are both edited in place in this array, and the same array is passed
     * into the submit event. It must have at least two elements.
     */
    private long[] selectTime;//选中的时间，长度为2，0-开始时间，1-结束时间
    /**
     * Formats the custom dates as year, month and day, each followed by its Chinese unit
     * character.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private List<DatePattern> myDateTypes = new ArrayList<>();// 当前界面可选的日期类型

    private WeekDetailSkillTypeBean detailSkillTypeBean;
    private WeekAppraiseAdapter appraiseAdapter;
    private WeekAppraiseBean appraiseBean;

    /**
     * The Bundle keys used here must match the ones read in initViews. The skill type is stored
     * only when it is non-null; if it is absent, getSerializable returns null and the type adapter
     * starts with no preset.
     */
    public static WeekReportScoreSelectorFragment newInstance(DatePattern datePattern, long[] selectTime, WeekDetailSkillTypeBean detailSkillTypeBean,WeekAppraiseBean appraiseBean) {

        Bundle args = new Bundle();
        args.putSerializable("key_date_pattern", datePattern);
        args.putLongArray("key_date_time", selectTime);
        if (null != detailSkillTypeBean) {
            args.putSerializable("key_skill_type_bean", detailSkillTypeBean);
        }
        args.putSerializable("key_appraise",appraiseBean);
        WeekReportScoreSelectorFragment fragment = new WeekReportScoreSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WeekReportScoreSelectorPersenter getPresenter() {
        return new WeekReportScoreSelectorPersenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout params are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_week_score_report_selector, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvReportSubjectType.setText("值周点评");
        mDatePattern = (DatePattern) getArguments().getSerializable("key_date_pattern");
        selectTime = getArguments().getLongArray("key_date_time");
        detailSkillTypeBean = (WeekDetailSkillTypeBean) getArguments().getSerializable("key_skill_type_bean");
        appraiseBean = (WeekAppraiseBean)getArguments().getSerializable("key_appraise");
        // This list replaces the one from the field initializer. With five patterns in a
        // four-column grid, the date tiles form one full row and a second row holding only CUSTOM.
        myDateTypes = new ArrayList<>();
        myDateTypes.add(DatePattern.ALL);
        myDateTypes.add(DatePattern.DAY);
        myDateTypes.add(DatePattern.WEEK);
        myDateTypes.add(DatePattern.MONTH);
        myDateTypes.add(DatePattern.CUSTOM);

        // Only CUSTOM shows the custom date row and refreshes its text. Every other pattern hides
        // the row but leaves selectTime unchanged.
        dateTypeAdapter = new ReportDateTypeAdapter(mDatePattern, myDateTypes, pattern -> {

            switch (pattern) {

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
                default:
                    break;
            }
        });
        rvDateModel.setAdapter(dateTypeAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
        rvDateModel.setLayoutManager(gridLayoutManager);
        // Both custom date tiles start unhighlighted. selectTime highlights a tile when its picker
        // opens and clears it on confirm.
        setUnSelectCustomTimeState(btnCustomStartTime, tvCustomStartTimeTitle);
        setUnSelectCustomTimeState(btnCustomEndTime, tvCustomEndTimeTitle);

        chooseTypeAdpter = new WeekChooseTypeAdpter(detailSkillTypeBean, new OnClickIndexListener<WeekDetailSkillTypeBean>() {
            @Override
            public void onIndex(int index, WeekDetailSkillTypeBean bean) {
                // The title becomes the chosen type's name followed by the comment suffix. A null
                // bean leaves just the suffix.
                tvReportSubjectType.setText((bean!=null?bean.name:"")+"点评");
            }
        });

        GridLayoutManager typeGridLayoutManager = new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
        rvTypeList.setLayoutManager(typeGridLayoutManager);
        rvTypeList.setAdapter(chooseTypeAdpter);

        appraiseAdapter = new WeekAppraiseAdapter(appraiseBean,new OnClickIndexListener<WeekAppraiseBean>() {
            @Override
            public void onIndex(int index, WeekAppraiseBean bean) {
                // Only this field records the appraise choice, and Submit sends it.
                appraiseBean = bean;
            }
        });

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
        rvAppraise.setLayoutManager(gridLayoutManager1);
        rvAppraise.setAdapter(appraiseAdapter);

        // The appraise grid has two fixed options, labelled all comments and my comments, built
        // with 0 and 1.
        List<WeekAppraiseBean> listAppraise = new ArrayList<>();
        listAppraise.add(new WeekAppraiseBean("所有点评",0));
        listAppraise.add(new WeekAppraiseBean("我的点评",1));
        appraiseAdapter.setNewData(listAppraise);

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        btnCustomStartTime.setOnClickListener(v -> {
            selectTime(0);
        });
        btnCustomEndTime.setOnClickListener(v -> {
            selectTime(1);
        });
        llSelectTitlebar.setOnClickListener(v -> {
            // Tapping the title bar removes this fragment directly, without posting any event.
            FragmentUtils.remove(this);
        });

        btnReset.setOnClickListener(v -> {
            // The panel is closed first and the reset event is posted afterwards.
            getActivity().onBackPressed();
            EventBusTool.postEvent(new ReportSelectorResetEvent());//重置按钮回发重置事件
        });

        btnSubmit.setOnClickListener(v -> {
            // This check runs only for the CUSTOM pattern. Equal times pass.
            if (dateTypeAdapter.getSelectDatePattern() == DatePattern.CUSTOM && selectTime[0] > selectTime[1]) {
                ToastUtils.showShort("开始时间不能大于结束时间");
                return;
            }
            // Only valid input gets this far; the panel then closes before the event is built and
            // posted.
            getActivity().onBackPressed();

            ReportSelectorSubmitEvent reportSelectorSubmitEvent = new ReportSelectorSubmitEvent();
            reportSelectorSubmitEvent.setmDatePattern(dateTypeAdapter.getSelectDatePattern());
            // The event gets the live array, not a copy.
            reportSelectorSubmitEvent.setSelectTime(selectTime);

            // The skill type comes from the adapter's current choice, but the appraise value comes
            // from the field the appraise callback set.
            reportSelectorSubmitEvent.detailSkillTypeBean = chooseTypeAdpter.getWeekChooseType();
            reportSelectorSubmitEvent.appraiseBean = appraiseBean;

            EventBusTool.postEvent(reportSelectorSubmitEvent);//提交，会回发submit提交事件

        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is expected to deliver the skill types back through showTypes.
        mPresenter.getweekTypeSkill();
    }

    /**
     * 设置自定义时间的UI显示
     */
    private void setCustomDateText() {

        // An unset start of 0 defaults to TimeFactory's start of today and is written back into
        // selectTime. The end time is formatted as it stands.
        if (selectTime[0] == 0) {
            selectTime[0] = TimeFactory.getDayStartTime(new Date());
        }
        String customStartTime = TimeUtils.millis2String(selectTime[0], mSimpleDateFormat);
        String customEndTime = TimeUtils.millis2String(selectTime[1], mSimpleDateFormat);
        tvCustomStartTime.setText(customStartTime);
        tvCustomEndTime.setText(customEndTime);
    }

    private void setSelectCustomTimeState(LinearLayout view, TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.text_color_theme));
        view.setBackgroundColor(getResources().getColor(R.color.report_select_itme_bg));
    }

    private void setUnSelectCustomTimeState(LinearLayout view, TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.text_color_2));
        view.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 选择时间
     *
     * @param i selectTime里面的索引
     */
    private void selectTime(int i) {

        // Highlights the tile being edited so the user can see which end of the range the open
        // picker changes.
        switch (i) {

            case 0:
                setSelectCustomTimeState(btnCustomStartTime, tvCustomStartTimeTitle);
                break;
            case 1:
                setSelectCustomTimeState(btnCustomEndTime, tvCustomEndTimeTitle);
                break;
        }

        Calendar calendar = Calendar.getInstance();
        // The picker opens on the value already stored at this index.
        calendar.setTimeInMillis(selectTime[i]);

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), (date, view) -> {//选中事件回调

            switch (i) {

                case 0:
                    // The start keeps the exact picked moment, while the end goes through
                    // TimeFactory.getDayEndTime. So a range whose two ends fall on the same day
                    // still passes the start-after-end check on submit.
                    selectTime[i] = date.getTime();
                    setUnSelectCustomTimeState(btnCustomStartTime, tvCustomStartTimeTitle);
                    break;
                case 1:
                    selectTime[i] = TimeFactory.getDayEndTime(date);
                    setUnSelectCustomTimeState(btnCustomEndTime, tvCustomEndTimeTitle);
                    break;
            }

            // Redraws both date labels from the updated array.
            setCustomDateText();
            //这里回调过来的view,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，view则为null

        });
        // Drawing the cancel label in transparent colour hides its text. The picker is seeded with
        // the calendar built above.
        TimePickerView pvTime = timePickerBuilder.setTitleBgColor(Color.WHITE)
                .setCancelColor(getResources().getColor(R.color.transparent))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2)
                .setSubmitColor(getResources().getColor(R.color.text_color_theme))
                .setDate(calendar)
                .build();

        // The view given to show is only handed back to the callback, which ignores it. Index i
        // alone decides which slot is written.
        pvTime.show(btnCustomStartTime);
    }

    @Override
    public void showTypes(List<WeekDetailSkillTypeBean> list) {
        // Inserts the grade entry at position 0 so it is always the first tile. This mutates the
        // caller's list, so the list must accept additions.
        list.add(0,WeekDetailSkillTypeBean.getGradeBean());
        chooseTypeAdpter.setNewData(list);
    }
}
