/*
 * View contract for the template list, with separate callbacks for a first list of
 * QuestionTemplateBean items and for further items added after it.
 */
package com.cmcc.amazingclass.question.presenter.view;

import com.cmcc.amazingclass.question.bean.QuestionTemplateBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IQuestionTemplateList extends BaseView {
    void showQuestionTemplateList(List<QuestionTemplateBean> templateBeans);
    void addQuestionTemplateList(List<QuestionTemplateBean> templateBeanList);
}
