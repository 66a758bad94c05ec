/*
 * Requests one page of selection options from a service path given by the caller and passes the
 * resulting list to the view. Before the path is sent, one leading slash is dropped.
 */
package com.cmcc.amazingclass.question.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.module.QuestionModuleFactory;
import com.cmcc.amazingclass.question.module.QuestionService;
import com.cmcc.amazingclass.question.presenter.view.IQuestionSpeciaSelect;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class QuestionSpeciaSelectPresenter extends BasePresenter<IQuestionSpeciaSelect> {
    private QuestionService questionService;

    public QuestionSpeciaSelectPresenter() {
        questionService = QuestionModuleFactory.provideParentService();
    }

    public void getSpeciaSelectList(String url,int pageIndex,int pageSize) {
        // When Helper.isEmpty reports the url as empty, the method returns before loading is
        // shown, so the view gets no callback at all.
        if (Helper.isEmpty(url)) {
            return;
        }
        getView().showLoading();
        // Only one leading slash is removed: "/a/b" becomes "a/b", while "//a" becomes "/a".
        if (url.substring(0,1).equals("/")) {
            url = url.substring(1);
        }
        questionService.getSpeciaSelectList(url,pageIndex,pageSize)
                .subscribe(new BaseSubscriber<List<QuestionBean.QuestionListBean.SelectListBean>>(getView()) {
                    @Override
                    public void onNext(List<QuestionBean.QuestionListBean.SelectListBean> list) {
                        getView().showSlelectOptions(list);
                    }
                });
    }
}
