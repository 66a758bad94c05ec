/*
 * Supplies the student id as an int, and receives course lists through refresh and add plus a
 * no-data signal.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.SelectCourseBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISelectCourse extends BaseView {
    void refreshDatas(List<SelectCourseBean> list);
    void addDatas(List<SelectCourseBean> list);
    void completeNoData();

    int getStuId();

}
