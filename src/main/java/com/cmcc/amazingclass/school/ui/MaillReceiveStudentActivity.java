/*
 * Lets the user pick receiving grades from a list passed in by the caller, and returns the chosen
 * grades as the activity result. startAty starts it for result with request code 98, sending the
 * grade list and the total student count, and initViews loads that list into the adapter. The
 * adapter reports selection changes through a listener that updates the select-all checkbox and a
 * selected/total label. The checkbox in turn drives the adapter's select and clear. The complete
 * menu item puts the adapter's selected grades into the result intent and finishes.
 */
package com.cmcc.amazingclass.school.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.bean.SchoolGradeBean;
import com.cmcc.amazingclass.school.presenter.MaillReceiveStudentPresenter;
import com.cmcc.amazingclass.school.presenter.view.IMaillReceiveStudent;
import com.cmcc.amazingclass.school.ui.adapter.MaillReceiveStudentAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.List;

public class MaillReceiveStudentActivity extends BaseMvpActivity<MaillReceiveStudentPresenter> implements IMaillReceiveStudent {
    /**
     * Request code a caller matches in onActivityResult to recognize this screen's result.
     */
    public static final int REQUEST_CODE = 98;
    private static final String ALL_STUDNET_COUNT = "all_studnet_count";

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.rv_grade_list)
    RecyclerView rvGradeList;

    private List<SchoolGradeBean> gradeList;
    private MaillReceiveStudentAdapter studentAdapter;
    /**
     * Denominator of the count label; it comes from the caller and is not computed from gradeList.
     */
    private int mAllStudnetCount;

    @Override
    public MaillReceiveStudentPresenter getPresenter() {
        return new MaillReceiveStudentPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        studentAdapter = new MaillReceiveStudentAdapter();
        // Unchecked cast: the extra must hold a serializable List of SchoolGradeBean under
        // "key_grafe_list", the same key the result uses.
        gradeList = (List<SchoolGradeBean>) getIntent().getExtras().getSerializable("key_grafe_list");
        mAllStudnetCount= getIntent().getExtras().getInt(ALL_STUDNET_COUNT);
        studentAdapter.setNewData(gradeList);

        rvGradeList.setAdapter(studentAdapter);
        rvGradeList.setLayoutManager(new LinearLayoutManager(this));
        rvGradeList.addItemDecoration(new LineDividerDecoration(this));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> {
            finish();
        });
        statusBarShadow.titleToolBar.inflateMenu(R.menu.complete);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            Bundle bundle = new Bundle();
            // Only the adapter's selected grades are returned, under the same key that carried the
            // input list.
            bundle.putSerializable("key_grafe_list", (Serializable) studentAdapter.getSelectGradeList());
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        });

        // Example: 12 selected out of 40 with selectAll false unchecks the box and sets 全选(12/40)
        // on both the checkbox and the title.
        studentAdapter.setOnMaillReceiveStudentListener((currentSelected, selectAll) -> {
            cbSelectAll.setChecked(selectAll);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("全选(");
            stringBuffer.append(currentSelected);
            stringBuffer.append("/");
            stringBuffer.append(mAllStudnetCount);
            stringBuffer.append(")");
            cbSelectAll.setText(stringBuffer);
            statusBarShadow.titleToolText.setText(stringBuffer);
        });

        cbSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // only react to user taps, not to programmatic setChecked calls
            if (!buttonView.isPressed()) {
                return;
            }

            if (isChecked) {
                studentAdapter.selectAll();
            } else {
                studentAdapter.cleanAll();
            }
        });

        // The box starts checked, but this programmatic setChecked is ignored by the listener
        // because the box is not pressed, so the adapter is told to select everything explicitly.
        cbSelectAll.setChecked(true);
        studentAdapter.selectAll();
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable list implementation
     * such as ArrayList or the cast throws.
     */
    public static void startAty(Activity activity, List<SchoolGradeBean> gradeList,int allStudnetCount) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_grafe_list", (Serializable) gradeList);
        bundle.putInt(ALL_STUDNET_COUNT, allStudnetCount);
        ActivityUtils.startActivityForResult(bundle, activity, MaillReceiveStudentActivity.class, REQUEST_CODE);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_mail_receive_student;
    }
}
