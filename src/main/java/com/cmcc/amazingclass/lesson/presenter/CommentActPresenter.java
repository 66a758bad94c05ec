/*
 * Requests the full comment set and hands it to the ICommentAct view unchanged. A failed request
 * still reaches the view, with null, after the base subscriber's error handling, so the view's
 * getAllComments must accept null.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.cmcc.amazingclass.lesson.bean.CommentAllBean;
import com.cmcc.amazingclass.lesson.bean.CommentBean;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.ICommentAct;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class CommentActPresenter extends BasePresenter<ICommentAct> {
    private LessonService lessonService= LessonModuleFactory.provideLessonService();
    private CommentBean commentBean;
    public void getAllComments(){
        lessonService.getAllComments().subscribe(new BaseSubscriber<CommentAllBean>(getView()) {
            @Override
            public void onNext(CommentAllBean commentAllBean) {
                // Unlike CommentFrmPresenter, the bean is forwarded here without an emptiness
                // check.
                getView().getAllComments(commentAllBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().getAllComments(null);
            }
        });
    }



}
