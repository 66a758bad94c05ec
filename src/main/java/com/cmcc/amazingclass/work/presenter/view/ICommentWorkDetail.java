/*
 * View contract with a single callback that receives a CommentNumBean for display.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.work.bean.CommentNumBean;
import com.velradex.core.presenter.view.BaseView;

public interface ICommentWorkDetail extends BaseView {

    void showCommentNum(CommentNumBean commentNum);
}
