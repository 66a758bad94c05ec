/*
 * View contract that displays one SubmitDetailBean and is told when posting a comment succeeded.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.velradex.core.presenter.view.BaseView;

public interface ICommentDetail extends BaseView {

    void showSubmitDetailBean(SubmitDetailBean submitDetailBean);

    void commentSuccess();
}
