/*
 * View contract for choosing classes: supplies the template paper id and receives the class list
 * to show.
 */
package com.cmcc.amazingclass.question.presenter.view;

import com.cmcc.amazingclass.question.bean.QuestionClassBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IQuestClassList extends BaseView {
    void showClassList(List<QuestionClassBean> classBeanList);
    int getTemplatePaperId();
}
