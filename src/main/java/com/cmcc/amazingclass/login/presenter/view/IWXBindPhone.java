/*
 * Contract for the WeChat binding page: besides the typed phone and code it supplies the openId
 * and unionId being bound, and it is called back to start the countdown or on login.
 */
package com.cmcc.amazingclass.login.presenter.view;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.velradex.core.presenter.view.BaseView;

/**
 * description: 微信登录绑定页
 */
public interface IWXBindPhone extends BaseView {


    void startCountDown();

    /**
     * 登录成功绑定成功
     */
    void loginSuccess(UserBean userBean);

    String getPhoneNo();

    String getVerifyCode();

    String getOpenId();

    String getUnionId();
}
