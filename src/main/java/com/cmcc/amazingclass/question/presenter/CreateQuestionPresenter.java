/*
 * Submits a new question through the question service, shows loading first, and on the emitted
 * result posts a QuestionListEvent on the event bus before telling the view that creation has
 * finished.
 */
package com.cmcc.amazingclass.question.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.question.bean.request.CreateQuestionQst;
import com.cmcc.amazingclass.question.event.QuestionListEvent;
import com.cmcc.amazingclass.question.module.QuestionModuleFactory;
import com.cmcc.amazingclass.question.module.QuestionService;
import com.cmcc.amazingclass.question.presenter.view.ICreateQuestion;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class CreateQuestionPresenter extends BasePresenter<ICreateQuestion> {
    private QuestionService questionService;

    public CreateQuestionPresenter() {
        questionService = QuestionModuleFactory.provideParentService();
    }

    public void createQuestion(CreateQuestionQst cqq) {
        getView().showLoading();
        questionService.createQuestion(cqq)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Any emitted value, true or false, reaches here because aBoolean is not
                        // checked. The event is posted before the view is notified.
                        EventBusTool.postEvent(new QuestionListEvent());
                        getView().onCreateFinsih();
                    }
                });
    }
}
