/*
 * Sends a reminder request for the student paper id held by the view and, when the question
 * service emits a result, tells the view the reminder is done. Loading is shown before the call.
 * The emitted Boolean is not inspected, so any emitted value counts as finished.
 */
package com.cmcc.amazingclass.question.presenter;

import com.cmcc.amazingclass.question.module.QuestionModuleFactory;
import com.cmcc.amazingclass.question.module.QuestionService;
import com.cmcc.amazingclass.question.presenter.view.IQuestionUnSubmitList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class QuestionUnSubmitListPresenter extends BasePresenter<IQuestionUnSubmitList> {
    private QuestionService questionService;

    public QuestionUnSubmitListPresenter() {
        questionService = QuestionModuleFactory.provideParentService();
    }

    public void questionRemind() {
        getView().showLoading();
        questionService.questionRemind(getView().getStudentPaperId() + "")
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        getView().remindFinish();
                    }
                });
    }

}
