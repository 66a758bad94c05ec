/*
 * View contract that supplies both a teacher id and a school id, displays one teacher and can
 * close the screen.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.TeacherBean;
import com.velradex.core.presenter.view.BaseView;

public interface ISchoolTeacherInfo extends BaseView {
    String getTeacherId();

    String getSchoolId();

    void showTeacherInfo(TeacherBean data);

    void finishAty();
}
