/*
 * View for adding week teachers: shows a teacher list, returns the teachers picked to add, and
 * closes the screen.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.week.bean.WeekTeacherBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IAddWeekTeacher extends BaseView {
    public void showWeekTeacherList(List<WeekTeacherBean> teacherList);

    public void finishAty();

    public List<WeekTeacherBean>  getAddWeekTeacherList();
}
