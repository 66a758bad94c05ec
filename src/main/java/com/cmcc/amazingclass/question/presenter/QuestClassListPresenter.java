/*
 * Fetches the class list for the template paper id held by the view and hands it to the view as
 * received. Loading is shown before the request. The list from the question service is passed on
 * without null or empty checks, so the view receives whatever was emitted.
 */
package com.cmcc.amazingclass.question.presenter;

import com.cmcc.amazingclass.question.bean.QuestionClassBean;
import com.cmcc.amazingclass.question.module.QuestionModuleFactory;
import com.cmcc.amazingclass.question.module.QuestionService;
import com.cmcc.amazingclass.question.presenter.view.IQuestClassList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class QuestClassListPresenter extends BasePresenter<IQuestClassList> {
    private QuestionService questionService;

    public QuestClassListPresenter() {
        questionService = QuestionModuleFactory.provideParentService();
    }


    public void getClassList() {
        getView().showLoading();
        questionService.getClassList(getView().getTemplatePaperId())
                .subscribe(new BaseSubscriber<List<QuestionClassBean>>(getView()) {
                    @Override
                    public void onNext(List<QuestionClassBean> list) {
                        getView().showClassList(list);
                    }
                });
    }
}
