/*
 * View contract for a class's student screen. It supplies the class id and receives the student
 * list.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.classes.bean.ClassStudentBean;
import com.cmcc.amazingclass.classes.bean.StudentParentBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IClassStudent extends BaseView {
    void showStudentList(List<ClassStudentBean> classStudentBeen);

    String getClassId();

    /**
     * Parents arrive through a separate call from the student list.
     */
    void showStuParent(List<StudentParentBean> studentParentBeen);
}
