/*
 * Loads a question template's details by the template id the view supplies and passes the
 * resulting QuestionBean to the view. Loading is shown first, the id is converted with
 * String.valueOf, and the bean arrives through a BaseSubscriber bound to the view.
 */
package com.cmcc.amazingclass.question.presenter;

import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.module.QuestionModuleFactory;
import com.cmcc.amazingclass.question.module.QuestionService;
import com.cmcc.amazingclass.question.presenter.view.IQuestionTemplateDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class QuestionTemplateDetailPresenter extends BasePresenter<IQuestionTemplateDetail> {
    private QuestionService questionService;

    public QuestionTemplateDetailPresenter() {
        questionService = QuestionModuleFactory.provideParentService();
    }

    public void getQuestionDetail() {
        getView().showLoading();
        questionService.getQuestionDetail(String.valueOf(getView().getTemplateId()))
                .subscribe(new BaseSubscriber<QuestionBean>(getView()) {
                    @Override
                    public void onNext(QuestionBean questionBean) {
                        getView().showQuestionDetail(questionBean);
                    }
                });
    }
}
