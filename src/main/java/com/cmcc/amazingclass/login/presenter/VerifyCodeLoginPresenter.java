/*
 * Handles the verification-code login screen: sending a code, either plain or with a device check,
 * logging in with phone and code, and WeChat login. Each action reads its inputs from the
 * IVerifyCodeLogin view, shows loading, and subscribes with a BaseSubscriber built on the view, so
 * results come back through view callbacks. The send methods behave as in ForgetPasswordPresenter.
 * wxLogin behaves as in PasswordLoginPresenter, including the hand-off of openId and unionId to
 * gotoBindPhone.
 */
package com.cmcc.amazingclass.login.presenter;

import android.text.TextUtils;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.login.module.LoginModuleFactory;
import com.cmcc.amazingclass.login.module.LoginService;
import com.cmcc.amazingclass.login.presenter.view.IVerifyCodeLogin;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;
import com.velradex.core.rx.UnbindException;

public class VerifyCodeLoginPresenter extends BasePresenter<IVerifyCodeLogin> {


    private LoginService loginService;


    public VerifyCodeLoginPresenter() {
        loginService = LoginModuleFactory.provideLoginService();
    }

    /**
     * 普通发送验证码
     */
    public void sendVerifyCode() {
        String mobile = getView().getPhoneNo();
        // An empty or null phone returns early with a prompt, so no loading indicator or request
        // follows.
        if (TextUtils.isEmpty(mobile)) {
            getView().showMessage("请输入手机号码");
            return;
        }
        getView().showLoading();
        loginService.sendVerifyCode(mobile).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getView().showMessage("发送成功");
                getView().startCountDown();
            }
        });
    }

    /**
     * 带设备检测的发送验证码
     */
    public void sendCodeByCheck(String deviceId, String code) {
        // Only the phone is checked; deviceId and code are forwarded unchanged.
        String mobile = getView().getPhoneNo();
        if (TextUtils.isEmpty(mobile)) {
            getView().showMessage("请输入手机号码");
            return;
        }
        getView().showLoading();
        loginService.sendCodeByCheck(mobile, deviceId, code).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getView().showMessage("发送成功");
                // The countdown starts for any emitted value, because the Boolean is not
                // inspected.
                getView().startCountDown();
            }
        });
    }


    /**
     * 验证码登录
     */
    public void verifyCodeLogin() {
        // Phone and code are sent as the view returns them, without an emptiness check here.
        String phoneNo = getView().getPhoneNo();
        String verifyCode = getView().getVerifyCode();
        getView().showLoading();
        loginService.verifyCodeLogin(phoneNo, verifyCode).subscribe(new BaseSubscriber<UserBean>(getView()) {
            @Override
            public void onNext(UserBean userBean) {
                getView().loginSuccess(userBean);
            }
        });
    }

    /**
     * 微信登录
     */
    public void wxLogin(String code) {
        getView().showLoading();
        loginService.wxLogin(code).subscribe(new BaseSubscriber<UserBean>(getView()) {
            @Override
            public void onNext(UserBean userBean) {
                getView().loginSuccess(userBean);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs before the unbind check, for every error.
                super.onError(e);
                if (e instanceof UnbindException) {
                    UnbindException bindException = (UnbindException) e;
                    // The IDs are only extracted when the error's response payload is a UserBean.
                    if (bindException.baseResp.getData() instanceof UserBean) {
                        UserBean user = (UserBean) bindException.baseResp.getData();
                        String openId = user.getOpenId();
                        String unionId = user.getUnionId();
                        // These two IDs are what wxRegister needs alongside the phone and code.
                        getView().gotoBindPhone(openId, unionId);
                    }
                }
            }
        });
    }


}
