/*
 * Pages through the teacher's question list, filtered by the search name from the view.
 * getTeacherQuestionList requests page 1 and replaces the view's items. addTeacherQuestionList
 * requests the following page and appends it. mListDto keeps the latest response, so its page
 * number and total page count decide whether another page exists. The search name is read from the
 * view again on every request, so a name changed between pages is sent with the next page number.
 */
package com.cmcc.amazingclass.question.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.question.bean.TeacherQuestListItemBean;
import com.cmcc.amazingclass.question.module.QuestionModuleFactory;
import com.cmcc.amazingclass.question.module.QuestionService;
import com.cmcc.amazingclass.question.presenter.view.ITeacherQuestionList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class TeacherQuestionListPresenter extends BasePresenter<ITeacherQuestionList> {
    private QuestionService questionService;
    /**
     * It is null until a first non-null response arrives, and each later response replaces it.
     */
    private ListDto mListDto;

    public TeacherQuestionListPresenter() {
        questionService = QuestionModuleFactory.provideParentService();
    }

    public void getTeacherQuestionList() {
        questionService.getTeacherQuestionList(getView().getSearchName(),"1")
                .subscribe(new BaseSubscriber<ListDto<TeacherQuestListItemBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<TeacherQuestListItemBean> listDto) {
                        if (listDto != null) {
                            mListDto = listDto;
                            getView().showTeacherQuestListItenBeans(mListDto.getList());
                        }
                    }
                });
    }

    public void addTeacherQuestionList() {
        if (mListDto == null) {
            getView().stopLoading();
            return;
        }
        // Example: on page 1 of 4, currentPage becomes 2, which is within range, so page 2 is
        // requested with the current search name.
        int currentPage = mListDto.getPageNumber() + 1;
        if (currentPage > mListDto.getTotalPage()) {
            getView().stopLoading();
            return;
        }
        questionService.getTeacherQuestionList(getView().getSearchName(),String.valueOf(currentPage))
                .subscribe(new BaseSubscriber<ListDto<TeacherQuestListItemBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<TeacherQuestListItemBean> dto) {
                        if (dto != null) {
                            mListDto = dto;
                            getView().addTeacherQuestListItenBeans(mListDto.getList());
                        }
                    }
                });
    }
}
