/*
 * Shows one student's quality breakdown as a list and a radar chart, plus a button that opens a
 * medal dialog. startAty packs the student id and class id into the start extras, and initViews
 * reads them back into fields. initData sends classId to the presenter, so it depends on initViews
 * having read the extras first. Results come back through studentQualityDetail, which fills both
 * the adapter and the chart. showDialogMedalList reveals the button only when medals exist.
 */
package com.cmcc.amazingclass.report.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.MyRadarChart;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.bean.StudentQualityDetailBean;
import com.cmcc.amazingclass.report.presenter.StudentQualityDetailPresenter;
import com.cmcc.amazingclass.report.presenter.view.IStudentQualityDetail;
import com.cmcc.amazingclass.report.ui.adapter.StudentQualityDetailAdapter;
import com.cmcc.amazingclass.report.ui.dialog.MedalDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class StudentQualityDetailActivity extends BaseMvpActivity<StudentQualityDetailPresenter> implements IStudentQualityDetail {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.my_radar)
    MyRadarChart myRadar;
    @BindView(R.id.radar_rv)
    RecyclerView radarRv;
    @BindView(R.id.radar_bt)
    Button radarBt;

    private StudentQualityDetailAdapter adapter;

    private long stuId;
    private List<MedalDialogItemBean> medalList;
    private int classId;

    public static void startAty(long stuId, int classId) {
        Bundle bundle = new Bundle();
        // The class id is stored under the key_lesson_id key, and initViews reads that same key,
        // so the two must change together.
        bundle.putLong("key_student_id", stuId);
        bundle.putInt("key_lesson_id", classId);
        ActivityUtils.startActivity(bundle, StudentQualityDetailActivity.class);
    }

    @Override
    public StudentQualityDetailPresenter getPresenter() {
        return new StudentQualityDetailPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_student_quality_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> onBackPressed());

        // A missing extra yields 0 for either id, so getStuId returns 0 in that case.
        stuId = getIntent().getLongExtra("key_student_id", 0);
        classId = getIntent().getIntExtra("key_lesson_id", 0);

        adapter = new StudentQualityDetailAdapter();
        radarRv.setLayoutManager(new LinearLayoutManager(this));
        radarRv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getQualityDetail();
        // The 2 passed here matches the 2 given to MedalDialog in initEvent.
        mPresenter.getDialogMedalList(classId, 2);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        radarBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialog with the class id, the same 2, and the student id turned into a
                // string, using the dialog's class name as the fragment tag.
                MedalDialog.newInstance(classId,2,String.valueOf(stuId)).show(getSupportFragmentManager(),MedalDialog.class.getName());
            }
        });
    }

    @Override
    public long getStuId() {
        return stuId;
    }

    @Override
    public void studentQualityDetail(List<StudentQualityDetailBean> beanList) {
        // The adapter gets the list unchanged, while the chart gets one label and one value per
        // bean, in the same order.
        adapter.setNewData(beanList);

        List<String> lableList = new ArrayList<>();
        List<Double> dataList = new ArrayList<>();
        for (StudentQualityDetailBean bean : beanList) {
            lableList.add(bean.name);
            // Rates are clamped into 1..100 for the chart only: 0 or -5 becomes 1, 150 becomes
            // 100, and 42 stays 42.
            if(bean.rate <= 0){
                dataList.add(new Double(1));
            }else{
                dataList.add(new Double(bean.rate > 100 ? 100 : bean.rate));
            }
        }
        // Labels and values are both set before refresh, so the redraw pairs them by index.
        myRadar.setLableList(lableList);
        myRadar.setDataList(dataList);
        myRadar.refresh();

    }

    @Override
    public void showDialogMedalList(List<MedalDialogItemBean> medalList) {
        // A null or empty list leaves the button at whatever visibility the layout gave it.
        if(medalList != null && medalList.size() > 0){
            this.medalList = medalList;
            radarBt.setVisibility(View.VISIBLE);
        }
    }
}
