/*
 * Pages through a student's parent-side question list. getParentQuestionList always requests page
 * 1 and replaces the view's items. addParentQuestionList requests the page after the last one
 * received and appends it. The latest ListDto is kept in mListDto, and its page number and total
 * page count decide whether another page exists, so paging can only advance after a first load has
 * succeeded.
 */
package com.cmcc.amazingclass.question.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.question.bean.ParentQuestionListItemBean;
import com.cmcc.amazingclass.question.module.QuestionModuleFactory;
import com.cmcc.amazingclass.question.module.QuestionService;
import com.cmcc.amazingclass.question.presenter.view.IParentQuestionList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ParentQuestionListPresenter extends BasePresenter<IParentQuestionList> {
    private QuestionService questionService;
    /**
     * Holds the last page received by either method. It stays null until a first non-null response
     * arrives.
     */
    private ListDto mListDto;

    public ParentQuestionListPresenter() {
        questionService = QuestionModuleFactory.provideParentService();
    }

    public void getParentQuestionList() {
        questionService.getParentQuestionList(getView().getStudentId() + "", "1")
                .subscribe(new BaseSubscriber<ListDto<ParentQuestionListItemBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ParentQuestionListItemBean> dto) {
                        if (dto != null) {
                            mListDto = dto;
                            getView().showItemDatas(mListDto.getList());
                        }
                    }
                });
    }

    public void addParentQuestionList() {
        // No page has been loaded yet, so there is nothing to continue from. The view's loading
        // indicator is stopped and no request is sent.
        if (mListDto == null) {
            getView().stopLoading();
            return;
        }
        int currentPage = mListDto.getPageNumber() + 1;
        // Example: after page 3 of 3, currentPage is 4, which exceeds getTotalPage(), so no
        // request is made.
        if (currentPage > mListDto.getTotalPage()) {
            getView().stopLoading();
            return;
        }
        questionService.getParentQuestionList(getView().getStudentId() + "", currentPage + "")
                .subscribe(new BaseSubscriber<ListDto<ParentQuestionListItemBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ParentQuestionListItemBean> dto) {
                        if (dto != null) {
                            mListDto = dto;
                            getView().addItemDatas(mListDto.getList());
                        }
                    }
                });
    }
}
