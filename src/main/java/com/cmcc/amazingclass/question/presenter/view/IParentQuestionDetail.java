/*
 * Parent questionnaire detail view: supplies the paper id, shows the loaded questionnaire, and is
 * told when submission finishes.
 */
package com.cmcc.amazingclass.question.presenter.view;

import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.velradex.core.presenter.view.BaseView;

public interface IParentQuestionDetail extends BaseView {
    void showQuestionBean(QuestionBean bean);
    void submitQuestionFinish();
    int getStudentPaperParentId();
}
