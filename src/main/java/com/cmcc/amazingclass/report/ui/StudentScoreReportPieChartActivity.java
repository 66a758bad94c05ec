/*
 * Shows one student's score report as a pie chart of rates above a paged list of score records.
 * startAty keeps the request map in a static field and a copy in the launch bundle, and initData
 * falls back to that copy when the static field is null. initData then asks the presenter for the
 * chart percentages and the first page. Tapping a slice stores its skillPropertyId and reloads the
 * list for it, and load-more appends further pages for the same id. The presenter answers through
 * the IStudentScoreReportPieChart callbacks at the bottom, which redraw the chart or change the
 * adapter's data.
 */
package com.cmcc.amazingclass.report.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.report.bean.ReportScoreBean;
import com.cmcc.amazingclass.report.bean.StudentScoreReportPieChartBean;
import com.cmcc.amazingclass.report.bean.StudentScoreReportPieChartScoreBean;
import com.cmcc.amazingclass.report.presenter.StudentScoreReportPieChartPresenter;
import com.cmcc.amazingclass.report.presenter.view.IStudentScoreReportPieChart;
import com.cmcc.amazingclass.report.ui.adapter.ReportScoreListAdapter;
import com.cmcc.amazingclass.report.weiget.ScoreDeletePop;
import com.cmcc.amazingclass.skill.ui.dialog.GradeAddNoteDialog;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentScoreReportPieChartActivity extends BaseMvpActivity<StudentScoreReportPieChartPresenter> implements IStudentScoreReportPieChart {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_report_score)
    RecyclerView rvReportScore;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Not bound with BindView because it lives in the adapter header view that initViews inflates
     * itself.
     */
    PieChart pieChart;
    private ReportScoreListAdapter scoreAdapter;

    /**
     * Slice colors that dataSet.setColors matches to entries by index; showPercent fills it before
     * the chart is built.
     */
    private ArrayList<Integer> colors = new ArrayList<>();

    /**
     * Set by startAty before launch and read by every request. The bundle carries a copy for restore.
     * The bubble actions need the "classId" and "stuId" keys.
     */
    static Map pieChartMap;
    private ScoreDeletePop mScoreDeletePop;

    // 当前选中的饼图分区
    private int skillPropertyId = 0;

    public static void startAty(Map map) {
        Bundle bundle = new Bundle();
        // The bundle gets a HashMap copy so the extra is Serializable, while the static field
        // keeps the caller's own map.
        bundle.putSerializable("pieChartMap", new HashMap(map));
        pieChartMap = map;
        ActivityUtils.startActivity(bundle, StudentScoreReportPieChartActivity.class);
    }

    @Override
    public StudentScoreReportPieChartPresenter getPresenter() {
        return new StudentScoreReportPieChartPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_student_score_report_pie_chart;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> onBackPressed());
        mScoreDeletePop = new ScoreDeletePop();

        rvReportScore.setItemViewCacheSize(-1);
        rvReportScore.setLayoutManager(new LinearLayoutManager(this));

        scoreAdapter = new ReportScoreListAdapter(1);
        rvReportScore.setAdapter(scoreAdapter);

        // With setHeaderAndEmpty(false) the adapter shows the empty layout without the header, so
        // the pie chart is hidden while the score list is empty.
        scoreAdapter.setEmptyView(R.layout.empty_report_score, rvReportScore);
        // Inflated with no parent because setHeaderView attaches it to the adapter's header.
        View views = LayoutInflater.from(this).inflate(R.layout.layout_student_score_report_pie_chart, null);
        pieChart = views.findViewById(R.id.pie_chart);
        scoreAdapter.setHeaderView(views);
        scoreAdapter.setHeaderAndEmpty(false);
        // Pull-to-refresh is off; the first page comes from initData and slice taps, and this
        // listener only fetches more pages.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Sends the current skillPropertyId so appended pages match the slice shown; the reply
            // arrives in addScoreData, which ends the load-more.
            mPresenter.addScorePage(pieChartMap,skillPropertyId);
        });
        //出现气泡
        scoreAdapter.setOnHandlerScoreListener((view, bean) -> {
            mScoreDeletePop.showAirBubble(view,true).setIndexListener(new OnClickIndexListener<String>() {
                @Override
                public void onIndex(int position, String content) {
                    // Bubble index 0 opens the note dialog for this score and index 1 deletes it;
                    // any other index does nothing.
                    switch (position) {
                        case 0:
                            GradeAddNoteDialog.newInstance(pieChartMap.get("classId").toString(), bean.getScoreId()+"", pieChartMap.get("stuId").toString())
                                    .show(getSupportFragmentManager(), GradeAddNoteDialog.class.getName());
                            break;
                        case 1:
                            // The result comes back through delegeSuccess, which drops the row
                            // from the list.
                            mPresenter.deleteScore(pieChartMap.get("classId").toString(),bean.getScoreId());
                            break;
                    }
                }
            });
        });
        scoreAdapter.setIndexListener(new OnClickIndexListener<ReportScoreBean>() {
            @Override
            public void onIndex(int position, ReportScoreBean bean) {
                // The presenter answers in sureAndLike, which redraws only the row at this
                // position.
                mPresenter.sureAndLike(position, bean);
            }
        });

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                // The cast holds because showPercent creates every entry as a PieEntry whose data
                // is its StudentScoreReportPieChartScoreBean.
                PieEntry pie = (PieEntry) e;
                StudentScoreReportPieChartScoreBean studentScoreReportPieChartScoreBean = (StudentScoreReportPieChartScoreBean) pie.getData();
                skillPropertyId = studentScoreReportPieChartScoreBean.skillPropertyId;
                Log.d("jjf","-->value:"+pie.getValue());
                Log.d("jjf","-->data:"+skillPropertyId);
                // refreshScorePage rather than addScorePage, so refreshScoreData replaces the list
                // with records for the tapped slice.
                mPresenter.refreshScorePage(pieChartMap,skillPropertyId);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The static map is lost when the process is recreated; the intent still holds the copy
        // made in startAty.
        if (pieChartMap == null) {
            pieChartMap = (Map) getIntent().getSerializableExtra("pieChartMap");
        }
        // Both requests are sent at once, so the chart and the list fill in whichever order their
        // answers arrive.
        mPresenter.getPercents(pieChartMap);
        mPresenter.refreshScorePage(pieChartMap,skillPropertyId);
    }

    private void showPieChart(PieChart chart,List<PieEntry> yVals1) {
        // The "Label" text is never drawn because the legend is disabled below.
        PieDataSet dataSet = new PieDataSet(yVals1, "Label");
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLineColor(getResources().getColor(R.color.app_theme_color));
        // Values sit outside their slices, joined to them by lines in the theme color.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(1f);
        dataSet.setHighlightEnabled(true);

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        // No percent mode is set, so raw entry values are formatted; an entry of 25 is drawn as
        // "25.0 %".
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(getResources().getColor(R.color.black));

        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description); // 设置描述
        chart.setTransparentCircleRadius(0f);
        chart.setRotationAngle(-15);
        Legend l=chart.getLegend();
        l.setEnabled(false);
        // The wide left and right offsets leave room for the value labels placed outside the
        // slices.
        chart.setExtraOffsets(26.f, 5.f, 26.f, 5.f);
        chart.setRotationEnabled(false);
        // A tap highlights a slice and fires onValueSelected, which drives the list filter.
        chart.setHighlightPerTapEnabled(true);
        chart.animateY(1400, Easing.EaseInOutQuad);
        chart.setDrawEntryLabels(true);
        chart.setEntryLabelColor(Color.BLACK);
        chart.setDrawCenterText(false);
        chart.setCenterTextColor(getResources().getColor(R.color.black));

        //中间为空 内环半径
        chart.setDrawHoleEnabled(true);
        // The hole covers 68 percent of the radius, leaving a thin ring of slices.
        chart.setHoleRadius(68f);

        chart.setData(data);

        chart.postInvalidate();
    }

    @Override
    public void showPercent(StudentScoreReportPieChartBean bean) {
        List<PieEntry> yVals1 = new ArrayList<>();
        // One entry per score bean in server order, valued by its rate and labelled by its
        // skillPropertyName.
        for (StudentScoreReportPieChartScoreBean scoreBean:bean.score){
            PieEntry pieEntry = new PieEntry((float) scoreBean.rate,scoreBean.skillPropertyName);
            pieEntry.setData(scoreBean);
            yVals1.add(pieEntry);
        }
        // Server colors are parsed as hex strings; without them the library palette is used, and a
        // data set with more slices than colors reuses them in a cycle.
        if(bean.color != null){
            for (String color:bean.color){
                colors.add(ColorTemplate.rgb(color));
            }
        }else {
            for (int color: ColorTemplate.VORDIPLOM_COLORS){
                colors.add(color);
            }
        }
        showPieChart(pieChart,yVals1);
    }

    @Override
    public void refreshScoreData(List<ReportScoreBean> scoreList) {
        scoreAdapter.setNewData(scoreList,Helper.isNotEmpty(pieChartMap.get("classId")));
    }

    @Override
    public void addScoreData(List<ReportScoreBean> scoreList) {
        // Ends the load-more spinner before the new rows are appended.
        smartRefreshLayout.finishLoadMore();
        scoreAdapter.addData(scoreList);
    }

    @Override
    public void sureAndLike(int position, ReportScoreBean reportScoreBean) {
        // Rebinds only that row from the bean the adapter already holds.
        scoreAdapter.notifyItemChanged(position);
    }

    @Override
    public void delegeSuccess(int scoreId) {
        Log.d("jjf","__---------");
        // Removes the first row with a matching scoreId; the break stops the loop right after the
        // list changes, and when nothing matches the list is left as it is.
        List<ReportScoreBean> dataList = scoreAdapter.getData();
        for (ReportScoreBean reportScoreBean : dataList){
            if(scoreId == reportScoreBean.getScoreId()){
                dataList.remove(reportScoreBean);
                scoreAdapter.setNewData(dataList);
                Log.d("jjf","=========");
                break;
            }
        }
    }

}
