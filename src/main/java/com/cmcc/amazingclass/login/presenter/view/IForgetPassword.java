/*
 * Contract the reset-password screen implements: getters expose the typed phone, verify code and
 * new password, and callbacks start the resend countdown or report a successful reset.
 */
package com.cmcc.amazingclass.login.presenter.view;

import com.velradex.core.presenter.view.BaseView;

/**
 * description: 找回密码
 */
public interface IForgetPassword extends BaseView {

    String getPhoneNo();

    /**
     * @return 获取用户输入的新密码
     */
    String getPassword();

    String getVerifyCode();

    void startCountDown();

    /**
     * 修改成功
     */
    void resetSuccess();
}
