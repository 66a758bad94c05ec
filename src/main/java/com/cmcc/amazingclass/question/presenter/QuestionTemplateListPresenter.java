/*
 * Pages through question templates. getQuestionTemplateList shows loading, always requests page 1
 * and replaces the view's list. addQuestionTemplateList requests the next page and appends it.
 * Both keep the latest ListDto in mListDto, whose page number and total page count decide whether
 * a further page is requested, so a first load must succeed before paging advances. Responses are
 * guarded with Helper.isNotEmpty.
 */
package com.cmcc.amazingclass.question.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.question.bean.QuestionTemplateBean;
import com.cmcc.amazingclass.question.module.QuestionModuleFactory;
import com.cmcc.amazingclass.question.module.QuestionService;
import com.cmcc.amazingclass.question.presenter.view.IQuestionTemplateList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class QuestionTemplateListPresenter extends BasePresenter<IQuestionTemplateList> {
    private QuestionService questionService;
    /**
     * Holds the most recent page response. It stays unset until a response passes
     * Helper.isNotEmpty.
     */
    private ListDto mListDto;

    public QuestionTemplateListPresenter() {
        questionService = QuestionModuleFactory.provideParentService();
    }

    public void getQuestionTemplateList() {
        getView().showLoading();
        questionService.getQuestionTemplateList("1")
                .subscribe(new BaseSubscriber<ListDto<QuestionTemplateBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<QuestionTemplateBean> questionListDto) {
                        if (Helper.isNotEmpty(questionListDto)) {
                            mListDto = questionListDto;
                            getView().showQuestionTemplateList(questionListDto.getList());
                        }
                    }
                });
    }

    public void addQuestionTemplateList() {
        // Nothing has been loaded yet, so the view's loading indicator is stopped and no request
        // is sent.
        if (Helper.isEmpty(mListDto)) {
            getView().stopLoading();
            return;
        }
        int currentPage = mListDto.getPageNumber() + 1;
        // Example: with getPageNumber() 2 and getTotalPage() 2, currentPage is 3, which is greater
        // than 2, so the end has been reached and no request is made.
        if (currentPage > mListDto.getTotalPage()) {
            getView().stopLoading();
            return;
        }
        questionService.getQuestionTemplateList(String.valueOf(currentPage))
                .subscribe(new BaseSubscriber<ListDto<QuestionTemplateBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<QuestionTemplateBean> questionListDto) {
                        if (Helper.isNotEmpty(questionListDto)) {
                            mListDto = questionListDto;
                            getView().addQuestionTemplateList(questionListDto.getList());
                        }
                    }
                });
    }
}
