/*
 * View contract that supplies feedback content and account text and lets the presenter close the
 * screen.
 */
package com.cmcc.amazingclass.user.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IProposal extends BaseView {

    String getContent();

    void finishAty();

    String getAccount();
}
