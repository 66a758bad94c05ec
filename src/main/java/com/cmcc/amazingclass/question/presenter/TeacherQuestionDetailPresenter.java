/*
 * Fetches a teacher's view of one question paper and closes or reopens that paper, with every call
 * keyed by the student paper id from the view. Each call goes through the question service and
 * reports back through a BaseSubscriber bound to the view. Close and open only signal completion:
 * they do not inspect the emitted Boolean and post no event-bus notifications.
 */
package com.cmcc.amazingclass.question.presenter;

import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.module.QuestionModuleFactory;
import com.cmcc.amazingclass.question.module.QuestionService;
import com.cmcc.amazingclass.question.presenter.view.ITeacherQuestionDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class TeacherQuestionDetailPresenter extends BasePresenter<ITeacherQuestionDetail> {

    private QuestionService questionService;

    public TeacherQuestionDetailPresenter() {
        questionService = QuestionModuleFactory.provideParentService();
    }

    /**
     * Unlike close and open, the detail fetch does not call showLoading before sending its
     * request.
     */
    public void getTeacherQuestionDetail() {
        questionService.getTeacherQuestionDetail(getView().getStudentPaperId() + "")
                .subscribe(new BaseSubscriber<QuestionBean>(getView()) {
                    @Override
                    public void onNext(QuestionBean questionBean) {
                        getView().showQuestionBean(questionBean);
                    }
                });
    }

    /**
     * A view must be attached, because the id is read from getView() when the request is built.
     */
    public void closeQuestion() {
        getView().showLoading();
        questionService.closeQuestion(getView().getStudentPaperId() + "")
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        getView().closeQuestionFinish();
                    }
                });
    }


    public void openQuestion() {
        getView().showLoading();
        questionService.openQuestion(getView().getStudentPaperId() + "")
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        getView().openQuestionsuccess();
                    }
                });
    }
}
