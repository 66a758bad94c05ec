/*
 * Loads a lesson's comments ten per page for the view and keeps the last loaded page as a paging
 * cursor. getAllComments or getComments sets that cursor, and addComments then moves it forward
 * one page at a time, so one of them must be called before addComments can fetch anything.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.bean.CommentAllBean;
import com.cmcc.amazingclass.lesson.bean.CommentBean;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.ICommentFrm;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class CommentFrmPresenter extends BasePresenter<ICommentFrm> {
    private LessonService lessonService= LessonModuleFactory.provideLessonService();
    private CommentBean commentBean;

    public void getAllComments(){
        lessonService.getAllComments().subscribe(new BaseSubscriber<CommentAllBean>(getView()) {
            @Override
            public void onNext(CommentAllBean commentAllBean) {
                if (Helper.isNotEmpty(commentAllBean)){
                    // Only the page part of the combined result is kept, so a later addComments
                    // continues from this page's pageNumber and totalPage.
                    commentBean=commentAllBean.page;
                    getView().getAllComments(commentAllBean);
                }
            }
        });
    }

    public void getComments(String coverId,int practiceType){
        // Always starts at page 1 with a page size of 10, and this page replaces any earlier
        // cursor.
        lessonService.getComment(coverId,1
                ,10,practiceType).subscribe(new BaseSubscriber<CommentBean>(getView()) {
            @Override
            public void onNext(CommentBean commentBean) {
                CommentFrmPresenter.this.commentBean=commentBean;
                getView().getComments(commentBean);
            }
        });
    }

    public void addComments(String coverId,int practiceType){
        // With no first page loaded there is nothing to page from, so the view's loading state is
        // just cleared.
        if (commentBean==null){
            getView().stopLoading();
            return;
        }
        // The stored bean's pageNumber is the cursor: with pageNumber 1 and totalPage 3, this call
        // requests page 2, and the next requests page 3.
        commentBean.pageNumber++;
        if (commentBean.pageNumber>commentBean.totalPage){
            getView().stopLoading();
            getView().loadMoreComplete();
            return;
        }
        // The page bean is captured here so that the cursor can be rolled back on failure and the
        // same page retried.
        final CommentBean requestedPage=commentBean;
        lessonService.getComment(coverId,commentBean.pageNumber
                ,10,practiceType).subscribe(new BaseSubscriber<CommentBean>(getView()) {
            @Override
            public void onNext(CommentBean commentBean) {
                getView().addComments(commentBean);
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the earlier increment so the next load-more asks for the same page again
                // instead of skipping it.
                requestedPage.pageNumber--;
                super.onError(e);
            }
        });

    }



}
