/*
 * View contract that supplies a verification code and a new phone number, starts a countdown and
 * closes the screen.
 */
package com.cmcc.amazingclass.user.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IEditUserPhone extends BaseView {

    String getAuthCode();

    String getNewPhone();

    void startCountDown();

    void finishAty();
}
