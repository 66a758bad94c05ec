/*
 * Loads a question paper by the parent-side id the view supplies and saves the teacher's edits
 * through the question service. The fetch works like the parent detail screen: loading is shown
 * and the QuestionBean goes to the view unchanged. After an edit, a QuestionListEvent is posted on
 * the event bus, and then the view is told the submit finished.
 */
package com.cmcc.amazingclass.question.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.bean.request.SubmitQuestionQst;
import com.cmcc.amazingclass.question.event.QuestionListEvent;
import com.cmcc.amazingclass.question.module.QuestionModuleFactory;
import com.cmcc.amazingclass.question.module.QuestionService;
import com.cmcc.amazingclass.question.presenter.view.ITeacherEditQuestion;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class TeacherEditQuestionPresenter extends BasePresenter<ITeacherEditQuestion> {
    private QuestionService questionService;

    public TeacherEditQuestionPresenter() {
        questionService = QuestionModuleFactory.provideParentService();
    }

    public void getParentQuestionDetail() {
        getView().showLoading();
        questionService.getParentQuestionDetail(getView().getStudentPaperParentId() + "")
                .subscribe(new BaseSubscriber<QuestionBean>(getView()) {
                    @Override
                    public void onNext(QuestionBean questionBean) {
                        getView().showQuestionBean(questionBean);
                    }
                });
    }

    public void editQuestion(SubmitQuestionQst submitQuestionQst) {
        getView().showLoading();
        questionService.editQuestion(submitQuestionQst)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // This is posted for any emitted value, since the Boolean is not checked.
                        // Unlike the parent submit flow, no parent home message event is posted
                        // here.
                        EventBusTool.postEvent(new QuestionListEvent());
                        getView().submitQuestionFinish();
                    }
                });
    }
}
