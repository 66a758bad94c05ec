/*
 * Loads one parent-side question paper by the id the view supplies, and submits the parent's
 * answers back through the question service. Both calls show loading first and get their results
 * through a BaseSubscriber bound to the view. The fetched QuestionBean goes to the view unchanged.
 * After a submit, two event-bus notifications go out, for the question list and for the parent
 * home message list, and then the view is told the submit finished. The emitted Boolean is not
 * inspected.
 */
package com.cmcc.amazingclass.question.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.parent.event.ParentHomeMsgListEvent;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.bean.request.SubmitQuestionQst;
import com.cmcc.amazingclass.question.event.QuestionListEvent;
import com.cmcc.amazingclass.question.module.QuestionModuleFactory;
import com.cmcc.amazingclass.question.module.QuestionService;
import com.cmcc.amazingclass.question.presenter.view.IParentQuestionDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ParentQuestionDetailPresenater extends BasePresenter<IParentQuestionDetail> {
    private QuestionService questionService;

    public ParentQuestionDetailPresenater() {
        questionService = QuestionModuleFactory.provideParentService();
    }

    public void getParentQuestionDetail() {
        getView().showLoading();
        // The id from the view is concatenated with an empty string so it can be passed as text;
        // for example, 42 becomes "42".
        questionService.getParentQuestionDetail(getView().getStudentPaperParentId() + "")
                .subscribe(new BaseSubscriber<QuestionBean>(getView()) {
                    @Override
                    public void onNext(QuestionBean questionBean) {
                        getView().showQuestionBean(questionBean);
                    }
                });
    }


    public void submitParentQuestion(SubmitQuestionQst submitQuestionQst) {
        getView().showLoading();
        questionService.submitParentQuestion(submitQuestionQst)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new QuestionListEvent());
                        EventBusTool.postEvent(new ParentHomeMsgListEvent());
                        getView().submitQuestionFinish();
                    }
                });
    }
}
