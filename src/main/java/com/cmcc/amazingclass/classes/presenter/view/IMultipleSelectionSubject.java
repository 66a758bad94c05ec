/*
 * View contract for a screen where several subjects can be chosen; it only receives the
 * SubjectBean list to show.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IMultipleSelectionSubject extends BaseView {
    void showSubjectList(List<SubjectBean> subjectBeen);
}
