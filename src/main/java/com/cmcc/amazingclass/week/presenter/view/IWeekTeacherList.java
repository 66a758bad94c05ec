/*
 * View that displays the list of week teachers, shown again by the presenter after a delete.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.week.bean.WeekTeacherBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IWeekTeacherList extends BaseView {
    public void showWeekTeacherList(List<WeekTeacherBean> weekTeacherBeans);
}
