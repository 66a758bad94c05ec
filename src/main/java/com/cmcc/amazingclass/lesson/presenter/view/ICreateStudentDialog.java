/*
 * Supplies the class id, student name and student number for adding a student, then receives the
 * request's code and message or a dismiss call.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface ICreateStudentDialog extends BaseView {

    String getClassId();

    String getStuName();

    String getStuNumber();

    void httpResult(String code, String message);

    void dialogDismiss();
}
