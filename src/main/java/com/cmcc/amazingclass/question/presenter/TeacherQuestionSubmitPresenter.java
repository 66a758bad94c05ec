/*
 * Loads the submission list for the student paper id held by the view and hands it to the view as
 * received. Loading is shown first, and the id is made into text by concatenating it with an empty
 * string. The emitted list reaches the view without null or empty checks.
 */
package com.cmcc.amazingclass.question.presenter;

import com.cmcc.amazingclass.question.bean.QuestionSubmitItemBean;
import com.cmcc.amazingclass.question.module.QuestionModuleFactory;
import com.cmcc.amazingclass.question.module.QuestionService;
import com.cmcc.amazingclass.question.presenter.view.ITeacherQuestionSubmit;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class TeacherQuestionSubmitPresenter extends BasePresenter<ITeacherQuestionSubmit> {
    private QuestionService questionService;

    public TeacherQuestionSubmitPresenter() {
        questionService = QuestionModuleFactory.provideParentService();
    }

    public void getTeacherQuestionSubmit() {
        getView().showLoading();
        questionService.getTeacherQuestionSubmit(getView().getStudentPaperId() + "")
                .subscribe(new BaseSubscriber<List<QuestionSubmitItemBean>>(getView()) {
                    @Override
                    public void onNext(List<QuestionSubmitItemBean> list) {
                        getView().showQuestionSubmitItemBeans(list);
                    }
                });
    }
}
