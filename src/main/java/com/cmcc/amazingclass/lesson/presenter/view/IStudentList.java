/*
 * Supplies the class id and a String order type, and shows either the sorted student list or the
 * random picks for scoring.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.cmcc.amazingclass.common.bean.StudentBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IStudentList extends BaseView {
    String getClassId();

    String getOrderType();

    void showStudentList(List<StudentBean> list);

    void startRandomScore(List<StudentBean> studentBeanList);
}
