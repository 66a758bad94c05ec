/*
 * View contract that receives the option list of one question inside a QuestionBean, to display
 * for selection.
 */
package com.cmcc.amazingclass.question.presenter.view;

import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IQuestionSpeciaSelect extends BaseView {
    void showSlelectOptions(List<QuestionBean.QuestionListBean.SelectListBean> selectListBeans);
}
