/*
 * View contract for a class's teacher screen. It supplies the class id as a string, shows
 * ClassDetailTeacherBean entries, and can be closed by the presenter.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.classes.bean.ClassDetailTeacherBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

/**
 * 班级老师
 */
public interface IClassTeacher extends BaseView{

    void showClassSubjectList(List<ClassDetailTeacherBean> classDetailTeacherBeen);

    String getClassId();

    void finishAty();
}
