/*
 * View contract that supplies a template id and receives a QuestionBean to display.
 */
package com.cmcc.amazingclass.question.presenter.view;

import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.velradex.core.presenter.view.BaseView;

public interface IQuestionTemplateDetail extends BaseView {
    void showQuestionDetail(QuestionBean questionBean);
    int getTemplateId();
}
