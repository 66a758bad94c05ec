/*
 * Lets a teacher pick one teaching subject and join a school with it. startAty passes the school
 * id as an int extra. initViews sets up a single-selection subject list, and initData stores the
 * id and asks the presenter for the school's subjects, which come back through showSubjectList.
 * The join button sends the selected subject's id to the presenter, which reads the school id
 * through getSchoolId. finishAty then opens TeacherRootActivity.
 */
package com.cmcc.amazingclass.school.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.school.presenter.JoinSchoolUserSubjectPresenter;
import com.cmcc.amazingclass.school.presenter.view.IJoinSchoolUserSubject;
import com.cmcc.amazingclass.school.ui.adapter.SubjectSingleSelectionAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

public class JoinSchoolUserSubjectActivity extends BaseMvpActivity<JoinSchoolUserSubjectPresenter> implements IJoinSchoolUserSubject {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    @BindView(R.id.btn_join_school)
    Button btnJoinSchool;

    private SubjectSingleSelectionAdapter selectionAdapter;

    /**
     * Read from the "key_school_id" extra in initData; startAty writes the same key.
     */
    private int schoolId;

    @Override
    public JoinSchoolUserSubjectPresenter getPresenter() {
        return new JoinSchoolUserSubjectPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> {
            finish();
        });

        // The adapter tracks the chosen subject; its getSubjectBean is checked for null before
        // joining.
        selectionAdapter = new SubjectSingleSelectionAdapter();
        rvSubjectList.setAdapter(selectionAdapter);
        rvSubjectList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // The activity must be launched with extras, as startAty does, because getExtras() is not
        // null-checked; an absent key makes getInt return 0.
        schoolId = getIntent().getExtras().getInt("key_school_id");
        mPresenter.getSchoolSubjectList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btnJoinSchool.setOnClickListener(v -> {
            // With no subject selected, a short toast asks for one and no join request is made.
            if (selectionAdapter.getSubjectBean() == null) {
                ToastUtils.showShort("请选择执教学科");
                return;
            }
            SubjectBean subjectBean = selectionAdapter.getSubjectBean();
            mPresenter.joinSchool(subjectBean.getId());
        });
    }

    @Override
    public String getSchoolId() {
        // Turns the int into text by concatenation, e.g. 7 becomes "7".
        return schoolId + "";
    }

    @Override
    public void finishAty() {
        // Starts TeacherRootActivity; this activity is not finished here.
        ActivityUtils.startActivity(TeacherRootActivity.class);
    }

    @Override
    public void showSubjectList(List<SubjectBean> subjectBeans) {
        selectionAdapter.setNewData(subjectBeans);
    }

    public static void startAty(int schoolId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_school_id", schoolId);
        ActivityUtils.startActivity(bundle, JoinSchoolUserSubjectActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_join_user_subject;
    }
}
