/*
 * Callbacks a comment fragment offers: receiving one batch or the full set of comments, receiving
 * added comments, and ending a load-more.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.cmcc.amazingclass.lesson.bean.CommentAllBean;
import com.cmcc.amazingclass.lesson.bean.CommentBean;
import com.velradex.core.presenter.view.BaseView;

public interface ICommentFrm extends BaseView {

    void getComments(CommentBean commentBean);

    void getAllComments(CommentAllBean allBean);

    void addComments(CommentBean bean);

    void loadMoreComplete();
}
