/*
 * Supplies a student id string, and takes school notice lists through two callbacks of identical
 * signature, show and add.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISchoolNotifyList extends BaseView {
    String getStudentId();
    void showSchoolNotifyList(List<SchoolNotifyBean> schoolNotifyList);
    void addSchoolNotifyList(List<SchoolNotifyBean> schoolNotifyList);
}
