/*
 * View contract that shows a subject list and has a createSuccess callback. It supplies no school
 * id.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISelectSubject extends BaseView {
    void showSubjectList(List<SubjectBean> data);

    void createSuccess();
}
