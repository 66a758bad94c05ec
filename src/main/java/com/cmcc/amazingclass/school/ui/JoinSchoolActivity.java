/*
 * Shows one school's details and teacher list so the user can join it, then opens the
 * subject-selection screen. startAty puts a SchoolDataBean in the launch Bundle. initData reads it
 * back, fills the name and address, sets up the teacher list and asks the presenter for school
 * info. getSchoolId gives the presenter the school's id, and showSchoolInfo takes the loaded
 * details, filling the creator, the teacher count and the list, and wiring the join button.
 */
package com.cmcc.amazingclass.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SchoolDetailDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.presenter.JoinSchoolPresenter;
import com.cmcc.amazingclass.school.presenter.view.IJoinSchool;
import com.cmcc.amazingclass.school.ui.adapter.TeacherAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class JoinSchoolActivity extends BaseMvpActivity<JoinSchoolPresenter> implements IJoinSchool {
    /**
     * Bundle key shared by startAty, which writes the bean, and initData, which reads it.
     */
    public static final String KEY_SCHOOL_BEAN = "key_school_bean";

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_school_address)
    TextView tvSchoolAddress;
    @BindView(R.id.tv_creater)
    TextView tvCreater;
    @BindView(R.id.btn_join_school)
    TextView btnJoinSchool;
    @BindView(R.id.tv_teacher_num)
    TextView tvTeacherNum;
    @BindView(R.id.rv_teachers)
    RecyclerView rvTeachers;
    private SchoolDataBean schoolBean;
    private TeacherAdapter teacherAdapter;

    @Override
    public JoinSchoolPresenter getPresenter() {
        return new JoinSchoolPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> {
            finish();
        });

        Intent intent = getIntent();
        if (Helper.isNotEmpty(intent)) {
            schoolBean = (SchoolDataBean) intent.getExtras().getSerializable(KEY_SCHOOL_BEAN);
            tvSchoolName.setText(schoolBean.getSchoolName());
            tvSchoolAddress.setText(schoolBean.getAddress());
            // Blanked here; the creator name only arrives later in showSchoolInfo.
            tvCreater.setText("");

            teacherAdapter = new TeacherAdapter(this);
            rvTeachers.setAdapter(teacherAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvTeachers.setLayoutManager(linearLayoutManager);

            // The adapter is created before this request, so showSchoolInfo can fill it when the
            // result arrives.
            mPresenter.schoolInfo();
        }
    }

    @Override
    public String getSchoolId() {
        // Depends on schoolBean, which is set only in initData, so this must not be called before
        // it.
        return String.valueOf(schoolBean.getId());
    }

    @Override
    public void showSchoolInfo(SchoolDetailDto dto) {
        tvCreater.setText("创建人:" + dto.getSchool().getCreateUserName());
        tvTeacherNum.setText("所有教师(" + dto.getSchool().getTeacherNum() + ")");
        teacherAdapter.setNewData(dto.getTeachers());
        // The join button gets its click handler only here, after the details have loaded.
        btnJoinSchool.setOnClickListener(v -> {
            // Uses the id from the loaded details, not from the bean passed in at launch.
            JoinSchoolUserSubjectActivity.startAty(dto.getSchool().getId());
        });
    }

    public static void startAty(SchoolDataBean schoolBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SCHOOL_BEAN, schoolBean);
        ActivityUtils.startActivity(bundle, JoinSchoolActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_join_school;
    }
}
