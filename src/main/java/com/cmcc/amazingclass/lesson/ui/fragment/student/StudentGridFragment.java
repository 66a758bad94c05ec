/*
 * Shows the roster as a four-column grid using StudentGridAdapter, with a header holding the plain
 * total score. newInstance stores the class bean and sort type in the arguments, and getOrderType
 * reads the sort type back as a string for the presenter and the adapter. Multi-student scoring
 * opens StudentGridMultipleActivity.
 */
package com.cmcc.amazingclass.lesson.ui.fragment.student;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.presenter.view.IStudentList;
import com.cmcc.amazingclass.lesson.ui.StudentGridMultipleActivity;
import com.cmcc.amazingclass.lesson.ui.adapter.StudentGridAdapter;

public class StudentGridFragment extends BaseStudentFragment implements IStudentList {

    /**
     * The two keys stored here are the ones initViews and getOrderType read back.
     */
    public static StudentGridFragment newInstance(SidebarClassBean lessonScheduleBean, int sortType) {
        Bundle args = new Bundle();
        args.putSerializable("key_lesson_bean", lessonScheduleBean);
        args.putInt("key_sort_model", sortType);
        StudentGridFragment fragment = new StudentGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Four columns, vertical, not reversed; set before super.initViews attaches the adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rvStudentList.setLayoutManager(gridLayoutManager);
        super.initViews();
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new StudentGridAdapter(getOrderType());
    }

    @Override
    protected View setHeadView(int scoreAll) {
        // Only the total is shown; unlike the list header, its colour does not depend on the sign.
        View head = LayoutInflater.from(getContext()).inflate(R.layout.head_student_grid, null);
        TextView tv_score_all = (TextView) head.findViewById(R.id.tv_student_score_all);
        tv_score_all.setText(String.valueOf(scoreAll));
        return head;
    }

    @Override
    public void onMultipleScore() {
        // Passes the order type string as is, and does nothing for an empty roster.
        if (Helper.isNotEmpty(studentAdapter.getData()))
            StudentGridMultipleActivity.startAty(mSidebarClassBean, studentAdapter.getData(), getOrderType());
    }

    @Override
    public String getOrderType() {
        // Bundle.getInt returns 0 for a missing key, so this gives "0" then.
        return String.valueOf(getArguments().getInt("key_sort_model"));
    }
}
