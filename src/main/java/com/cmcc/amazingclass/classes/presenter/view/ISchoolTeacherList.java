/*
 * View contract used by SchoolTeacherListPresenter, which reads the class id as a string and
 * passes the returned teacher list back.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.classes.bean.SchoolTeacherBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISchoolTeacherList extends BaseView {
    void showSchoolTeacherList(List<SchoolTeacherBean> schoolTeacherBeen);

    String getClassId();
}
