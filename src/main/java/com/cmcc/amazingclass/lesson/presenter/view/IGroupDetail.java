/*
 * Supplies a group id, shows that group's students, and lets the presenter dismiss a dialog.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.cmcc.amazingclass.common.bean.StudentBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IGroupDetail extends BaseView {

    String getGroupId();

    void showStudentList(List<StudentBean> list);

    void dismissDialog();
}
