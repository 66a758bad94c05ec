/*
 * View contract whose only method of its own, finishAty, asks the implementing screen to close.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IBatchCommentWork extends BaseView {

    void finishAty();
}
