/*
 * Lets the user pick several classes from a list passed in through startAty, then opens a scoring
 * dialog for the picked ones. initViews fills a four-column grid with the full list and adds a
 * header that shows the summed score and toggles select-all. A second four-column grid holds the
 * picked classes. Callbacks from each adapter update the other one and then call setAllClassState,
 * which refreshes the header icon and enables the complete button only while something is picked.
 * A WeekScoreClassFinish event on the bus closes the screen.
 */
package com.cmcc.amazingclass.week.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.week.bean.WeekClassBean;
import com.cmcc.amazingclass.week.event.WeekScoreClassFinish;
import com.cmcc.amazingclass.week.ui.adapter.SelectWeekScoreClassAdapter;
import com.cmcc.amazingclass.week.ui.adapter.WeekScoreClassMultipleAdapter;
import com.cmcc.amazingclass.week.ui.dialog.WeekSkillDialog;
import com.velradex.core.ui.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeekScoreClassMultipleListActivity extends BaseActivity {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_select_list)
    RecyclerView rvSelectList;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;
    @BindView(R.id.btn_complete)
    Button btnComplete;

    private WeekScoreClassMultipleAdapter multipleAdapter;
    private SelectWeekScoreClassAdapter selectWeekScoreClassAdapter;
    private List<WeekClassBean> weekClassList;

    private ImageView allClassState; //全部班级选中状态


    @Override
    protected boolean isRegisterEvent() {
        // Returning true asks the base class to register for events, which the @Subscribe handler
        // at the bottom relies on.
        return true;
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_week_score_class_multiple;
    }

    @Override
    protected void initViews() {
        super.initViews();
        multipleAdapter = new WeekScoreClassMultipleAdapter();
        rvClassList.setAdapter(multipleAdapter);
        rvClassList.setLayoutManager(new GridLayoutManager(this, 4, OrientationHelper.VERTICAL, false));

        selectWeekScoreClassAdapter = new SelectWeekScoreClassAdapter();
        rvSelectList.setAdapter(selectWeekScoreClassAdapter);
        rvSelectList.setLayoutManager(new GridLayoutManager(this, 4, OrientationHelper.VERTICAL, false));

        // initData must come before initHeadView, because the header sums scores over
        // weekClassList and the loop would meet a null list otherwise.
        initData();
        initHeadView();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

        // Each pick or unpick in the full grid is mirrored into the picked grid, and the toggle
        // state is then recomputed.
        multipleAdapter.setOnWeekScoreClassMultipleListener(new WeekScoreClassMultipleAdapter.OnWeekScoreClassMultipleListener() {
            @Override
            public void onAddScoreWeekClass(WeekClassBean weekClassBean) {
                selectWeekScoreClassAdapter.addData(weekClassBean);
                setAllClassState();
            }

            @Override
            public void onAddScoreWeekClassAll(List<WeekClassBean> weekClassBeanAllList) {
                // Copied into a new list so that later removals from the picked grid leave the
                // list handed to this callback unchanged.
                selectWeekScoreClassAdapter.setNewData(new ArrayList<>(weekClassBeanAllList));
                setAllClassState();
            }

            @Override
            public void onRemoveScoreWeekClass(WeekClassBean weekClassBean) {
                selectWeekScoreClassAdapter.removeClass(weekClassBean);
                setAllClassState();
            }

            @Override
            public void onRemoveScoreWeekClassAll() {
                // Called when every class is deselected at once, so the picked grid is emptied in
                // one step.
                selectWeekScoreClassAdapter.setNewData(null);
                setAllClassState();
            }
        });

        // Tapping a class in the picked grid deselects it in the full grid as well, keeping both
        // grids in agreement.
        selectWeekScoreClassAdapter.setOnSelectWeekScoreClassListener(weekClassBean -> {
            multipleAdapter.removeClass(weekClassBean);
            setAllClassState();
        });

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scoring dialog with the currently picked classes; setAllClassState
                // keeps this button disabled while none are picked.
                WeekSkillDialog.newInstance(selectWeekScoreClassAdapter.getData(), "多选打分")
                        .show(getSupportFragmentManager(), WeekSkillDialog.class.getName());
            }
        });
    }

    private void initData() {
        // Expects the screen to be opened through startAty, which stores the list under
        // key_class_list. The cast is unchecked, and missing extras would fail here.
        weekClassList = (List<WeekClassBean>) getIntent().getExtras().getSerializable("key_class_list");
        multipleAdapter.setNewData(weekClassList);
    }

    private void initHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.head_week_class_list, null);
        // Sums every class score for the header; for example, classes scoring 3, 5 and -2 show 6.
        int classScore = 0;
        for (WeekClassBean classBean : weekClassList) {
            classScore += classBean.getScore();
        }
        TextView tvStudentScoreAll = headView.findViewById(R.id.tv_student_score_all);
        tvStudentScoreAll.setText(String.valueOf(classScore));

        // The header becomes the first row of the full class grid, above the class cells.
        multipleAdapter.setHeaderView(headView);

        // The header's state image serves as the select-all indicator. It is made visible here and
        // given its first icon straight away.
        allClassState = headView.findViewById(R.id.img_state); //全部按钮
        allClassState.setVisibility(View.VISIBLE);
        setAllClassState();

        // If every class is already picked, a header tap deselects all of them; otherwise it
        // selects all of them. The adapter callbacks then rebuild the picked grid.
        headView.setOnClickListener(view -> {
            if (isSelectAll()) {
                //去除全部班级
                multipleAdapter.removeAllClass();
            } else {
                //添加全部班级
                multipleAdapter.addAllClass();
            }
        });
    }

    private boolean isSelectAll() {
        // Compares counts only. With 4 classes and 4 picked this counts as all selected, so it
        // relies on the picked grid holding each class at most once and nothing outside the full
        // list. An empty class list with no picks also reads as all selected, because 0 equals 0.
        return multipleAdapter.getData().size() == selectWeekScoreClassAdapter.getData().size();
    }

    /**
     * 设置全部按钮切换
     */
    private void setAllClassState() {

        if (isSelectAll()) {
            allClassState.setImageResource(R.mipmap.ic_select_s);
        } else {
            allClassState.setImageResource(R.mipmap.ic_select_n);
        }

        // The complete button is usable only with at least one picked class; for example, 0 picked
        // keeps it disabled.
        btnComplete.setEnabled(selectWeekScoreClassAdapter.getData().size() > 0);
    }

    @Override
    protected void onPause() {
        // Zero enter and exit animations make leaving this screen switch without a transition.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeekGradeEvent(WeekScoreClassFinish finish) {
        // Runs on the main thread and closes this screen whenever a WeekScoreClassFinish is
        // posted.
        finish();
    }

    public static void startAty(List<WeekClassBean> weekClassBeans) {
        Bundle params = new Bundle();
        // The list must be a Serializable implementation such as ArrayList; otherwise this cast
        // throws ClassCastException before anything starts.
        params.putSerializable("key_class_list", (Serializable) weekClassBeans);
        ActivityUtils.startActivity(params, WeekScoreClassMultipleListActivity.class);
    }}
