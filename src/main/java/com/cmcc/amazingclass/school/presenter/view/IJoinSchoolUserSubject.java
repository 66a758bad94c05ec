/*
 * View contract that supplies a school id, shows a list of subjects and can close the screen.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IJoinSchoolUserSubject extends BaseView {
    String getSchoolId();

    void showSubjectList(List<SubjectBean> data);

    void finishAty();
}
