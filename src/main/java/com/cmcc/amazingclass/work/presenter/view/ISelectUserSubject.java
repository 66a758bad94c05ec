/*
 * View contract with one callback that displays a list of UserSubjectBean entries for selection.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.work.bean.UserSubjectBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISelectUserSubject extends BaseView {

    void showUserSubjectList(List<UserSubjectBean> subjectList);
}
