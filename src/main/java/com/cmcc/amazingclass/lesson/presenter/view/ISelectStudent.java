/*
 * Supplies the int group id and the scheme id that SelectStudentPresenter sends, and shows the
 * returned students.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.cmcc.amazingclass.common.bean.StudentBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISelectStudent extends BaseView {
    int getGroupId();
    String getSchemeId();
    void showStudentList(List<StudentBean> beanList);
}
