/*
 * Teacher detail view: supplies the student paper id, shows the questionnaire, and gets separate
 * callbacks after closing or opening it.
 */
package com.cmcc.amazingclass.question.presenter.view;

import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.velradex.core.presenter.view.BaseView;

public interface ITeacherQuestionDetail extends BaseView {
    void showQuestionBean(QuestionBean questionBean);
    int getStudentPaperId();
    void closeQuestionFinish();
    void openQuestionsuccess();
}
