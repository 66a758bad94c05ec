/*
 * View contract that supplies a school id and displays the subject list it receives.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISelectSubjectSecond extends BaseView {
    String getSchoolId();

    void showSubjectList(List<SubjectBean> data);
}
