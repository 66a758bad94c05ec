/*
 * A screen that creates lessons for a set of classes. Each class handed to startAty becomes one
 * adapter row, prefilled with the passed subject when there is one. Tapping a row's subject
 * selector opens the multi-subject picker using that row's position as the request code.
 * onActivityResult uses the code to put the returned subjects back on that row. The confirm button
 * calls the presenter's createLesson, and getClassList returns the adapter's current rows.
 */
package com.cmcc.amazingclass.classes.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.ClassListBean;
import com.cmcc.amazingclass.classes.bean.CreateLessonBean;
import com.cmcc.amazingclass.classes.presenter.CreateLessonPresenter;
import com.cmcc.amazingclass.classes.presenter.view.ICreateLesson;
import com.cmcc.amazingclass.classes.ui.adapter.CreateLessonAdapter;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 创建课程
 */
public class CreateLessonActivity extends BaseMvpActivity<CreateLessonPresenter> implements ICreateLesson {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Holds the rows. Its data list is the state that the picker results and getClassList both
     * work on.
     */
    private CreateLessonAdapter lessonAdapter;
    //班级列表
    private List<ClassListBean> classeBeans;
    //学校对象
    private SchoolDataBean mSchoolDrawerBean;
    //科目对象
    private SubjectBean subjectBean;

    @Override
    public CreateLessonPresenter getPresenter() {
        return new CreateLessonPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        rvClassList.setLayoutManager(new LinearLayoutManager(this));
        LineDividerDecoration dividerDecoration = new LineDividerDecoration(this);
        rvClassList.addItemDecoration(dividerDecoration);
        lessonAdapter = new CreateLessonAdapter();
        rvClassList.setAdapter(lessonAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        mSchoolDrawerBean = (SchoolDataBean) intent.getExtras().getSerializable("key_school_bean");
        // The class list, school and subject are all read from the extras written by startAty
        // under the same keys.
        classeBeans = (List<ClassListBean>) intent.getExtras().getSerializable("key_class_list");
        subjectBean = (SubjectBean) intent.getExtras().getSerializable("key_subject_bean");
        // Each incoming class gets exactly one row, in the same order, so a row position matches
        // the class's index in the passed list.
        for (ClassListBean bean : classeBeans) {
            CreateLessonBean lessonBean = new CreateLessonBean();
            lessonBean.setClassListBean(bean);
            // A null subject leaves that row's subject list without the preset entry.
            if (subjectBean != null) {
                lessonBean.getSubjectList().add(subjectBean);
            }
            lessonAdapter.addData(lessonBean);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btnConfirm.setOnClickListener(v -> ((CreateLessonPresenter) mPresenter).createLesson());
        lessonAdapter.setOnLessonListener(new CreateLessonAdapter.OnLessonListener() {
            @Override
            public void onSelectSubject(BaseViewHolder viewHolder, CreateLessonBean lessonBean) {
                // The row position doubles as the request code, and onActivityResult uses it as
                // the index of the row to update.
                MultipleSelectionSubjectActivity.startAty(CreateLessonActivity.this,
                        mSchoolDrawerBean.getId(),
                        viewHolder.getLayoutPosition());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No request-code filter is applied, because every request this screen starts uses a row
        // position as its code.
        if (resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            List<SubjectBean> list = (List<SubjectBean>) bundle.getSerializable("key_subject_result");
            // Replaces that row's whole subject list with the picker's result.
            // notifyDataSetChanged then redraws all rows.
            lessonAdapter.getData().get(requestCode).setSubjectList(list);
            lessonAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public List<CreateLessonBean> getClassList() {
        // Returns the adapter's own data list, including any subject changes made through the
        // picker.
        return lessonAdapter.getData();
    }

    @Override
    public void finishAty() {
        // Opens TeacherRootActivity without calling finish here.
        ActivityUtils.startActivity(TeacherRootActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_create_lesson;
    }


    public static void startAty(SchoolDataBean schoolDataBean, List<ClassListBean> classList, SubjectBean subjectBean) {
        Bundle bundle = new Bundle();
        // The cast compiles for any List, but it throws ClassCastException at runtime if the
        // list's concrete class is not Serializable.
        bundle.putSerializable("key_class_list", (Serializable) classList);
        bundle.putSerializable("key_school_bean", schoolDataBean);
        bundle.putSerializable("key_subject_bean", subjectBean);
        ActivityUtils.startActivity(bundle, CreateLessonActivity.class);
    }
}
