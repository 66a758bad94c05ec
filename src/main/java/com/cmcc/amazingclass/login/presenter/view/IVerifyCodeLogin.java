/*
 * Contract for SMS code login: getters expose the typed phone and code, and callbacks start the
 * resend countdown, deliver the logged-in user, or hand the openId and unionId to the binding
 * flow.
 */
package com.cmcc.amazingclass.login.presenter.view;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.velradex.core.presenter.view.BaseView;

/**
 * description: 验证码登录
 */
public interface IVerifyCodeLogin extends BaseView {

    String getPhoneNo();

    String getVerifyCode();

    void loginSuccess(UserBean userBean);

    void startCountDown();

    /**
     * 做是否需要跳转绑定页的判断
     * @param openId
     * @param unionId
     */
    void gotoBindPhone(String openId, String unionId);
}
