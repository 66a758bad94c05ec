/*
 * Supplies a student's id, icon, name and number for editing, and receives either a close call or
 * an error code with its message.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IManageStudent extends BaseView{
    String getStudentId();
    String getStudentIcon();
    String getStudentName();
    String getStuNumber();

    void finishAty();

    void getErrorResult(String code, String msg);
}
