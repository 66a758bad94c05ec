/*
 * Callbacks a comment activity offers its presenter: refreshing tab counts and receiving the full
 * comment set.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.cmcc.amazingclass.lesson.bean.CommentAllBean;
import com.velradex.core.presenter.view.BaseView;

public interface ICommentAct extends BaseView {

    void showTabNum();

    void getAllComments(CommentAllBean allBean);
}
