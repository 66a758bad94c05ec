/*
 * Declares the login operations the presenters use, each returning an RxJava Observable. The login
 * variants emit the signed-in UserBean, while code sending and password reset emit a Boolean.
 * LoginModuleFactory hands out LoginRepository as the implementation.
 */
package com.cmcc.amazingclass.login.module;

import com.cmcc.amazingclass.common.bean.UserBean;

import io.reactivex.Observable;

public interface LoginService {

    /**
     * 密码登录
     */
    Observable<UserBean> passwordLogin(String mobile, String password);

    /**
     * 验证码登录
     */
    Observable<UserBean> verifyCodeLogin(String mobile, String verifyCode);

    /**
     * 发送验证码(免登录)
     */
    Observable<Boolean> sendVerifyCode(String phoneNo);

    /**
     * 带设备检测的发送验证码(免登录)
     * @param deviceId 设备标识
     */
    Observable<Boolean> sendCodeByCheck(String phoneNo, String deviceId, String code);

    /**
     * 设置密码
     */
    Observable<Boolean> resetPassword(String phoneNo, String password, String verifyCode);

    /**
     * 微信登录
     */
    Observable<UserBean> wxLogin(String code);

    /**
     * 微信登录后绑定手机
     */
    Observable<UserBean> wxRegister(String phone, String verifyCode, String openId, String unionId);


    /**
     * 用户已经登录过，直接用token进行登录
     */
    Observable<UserBean> tokenLogin();


    /**
     * 选择身份登录
     */
    Observable<UserBean> selectIdentity(String lastLoginType);
}
