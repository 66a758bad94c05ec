/*
 * View that supplies a class id to the presenter and receives a student list to display.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.cmcc.amazingclass.common.bean.StudentBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISelectStudent extends BaseView {

    int getClassId();

    void showStudentList(List<StudentBean> studentBeanList);

}
