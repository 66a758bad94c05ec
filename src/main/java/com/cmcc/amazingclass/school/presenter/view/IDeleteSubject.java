/*
 * View contract that supplies a school id to a presenter and displays the subject list it is
 * handed.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IDeleteSubject extends BaseView {
    String getSchoolId();

    void showSubjectList(List<SubjectBean> data);
}
