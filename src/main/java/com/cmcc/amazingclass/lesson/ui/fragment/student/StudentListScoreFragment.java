/*
 * Score-ordered list screen: newInstance stores the class bean and sort type in the arguments, and
 * getOrderType returns that sort type as a string.
 */
package com.cmcc.amazingclass.lesson.ui.fragment.student;

import android.os.Bundle;

import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.lesson.presenter.view.IStudentList;

public class StudentListScoreFragment extends BaseStudentListFragment implements IStudentList {

    public static StudentListScoreFragment newInstance(SidebarClassBean lessonScheduleBean, int sortType) {
        Bundle args = new Bundle();
        args.putSerializable("key_lesson_bean", lessonScheduleBean);
        args.putInt("key_sort_model", sortType);
        StudentListScoreFragment fragment = new StudentListScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getOrderType() {
        // Gives "0" if the sort type key was never stored.
        return String.valueOf(getArguments().getInt("key_sort_model"));
    }

}
