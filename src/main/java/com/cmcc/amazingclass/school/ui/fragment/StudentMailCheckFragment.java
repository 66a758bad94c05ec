/*
 * Shows a list of school grades through StudentMailCheckAdapter. The fragment loads nothing
 * itself: initData only calls the base class, and the list changes only when a caller pushes
 * grades and a selector through setNewData.
 */
package com.cmcc.amazingclass.school.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.school.bean.SchoolGradeBean;
import com.cmcc.amazingclass.school.presenter.StudentMailCheckPresenter;
import com.cmcc.amazingclass.school.presenter.view.IStudentMailCheck;
import com.cmcc.amazingclass.school.ui.adapter.StudentMailCheckAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.List;

public class StudentMailCheckFragment extends BaseMvpFragment<StudentMailCheckPresenter> implements IStudentMailCheck {

    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;

    /**
     * Built when the fragment is constructed and given this fragment, so it exists before
     * initViews attaches it and setNewData can fill it early.
     */
    private StudentMailCheckAdapter<SchoolGradeBean> checkAdapter = new StudentMailCheckAdapter<>(this);

    public static StudentMailCheckFragment newInstance() {
        Bundle bundle = new Bundle();
        StudentMailCheckFragment studentMailCheckFragment = new StudentMailCheckFragment();
        studentMailCheckFragment.setArguments(bundle);
        return studentMailCheckFragment;
    }

    @Override
    public StudentMailCheckPresenter getPresenter() {
        return new StudentMailCheckPresenter();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shcool_student_mail_check, null);
    }


    @Override
    protected void initViews() {
        super.initViews();
        rvClassList.setAdapter(checkAdapter);
        rvClassList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * The selector is passed on as text, e.g. 3 becomes "3"; the grade list goes straight to the
     * adapter.
     */
    public void setNewData(List<SchoolGradeBean> gradeLabels, int selector) {
        checkAdapter.setNewData(gradeLabels, String.valueOf(selector));
    }
}
