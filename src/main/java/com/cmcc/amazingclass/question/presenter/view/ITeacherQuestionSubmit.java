/*
 * View contract that supplies a student paper id and receives the submission item list to display
 * for it.
 */
package com.cmcc.amazingclass.question.presenter.view;

import com.cmcc.amazingclass.question.bean.QuestionSubmitItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ITeacherQuestionSubmit extends BaseView {
    void showQuestionSubmitItemBeans(List<QuestionSubmitItemBean> submitList);
    int getStudentPaperId();
}
