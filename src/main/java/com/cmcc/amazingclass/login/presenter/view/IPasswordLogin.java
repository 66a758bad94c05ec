/*
 * Contract for the password login screen: getters expose the typed phone and password, and
 * callbacks either deliver the logged-in user or pass the openId and unionId on to phone binding.
 */
package com.cmcc.amazingclass.login.presenter.view;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.velradex.core.presenter.view.BaseView;

/**
 * description: 密码登录
 */
public interface IPasswordLogin extends BaseView {

    String getPhoneno();

    String getPassword();

    void loginSuccess(UserBean bean);
    /**
     * 跳转绑定页
     */
    void gotoBindPhone(String openId, String unionId);
}
