/*
 * Drives the forgot-password screen. It reads the phone, code and new password from the
 * IForgetPassword view, calls LoginService, and reports success back through view callbacks.
 * resetPassword sends the code the user obtained through sendVerifyCode or sendCodeByCheck, and
 * both of those start the view's countdown once a result arrives. Failure handling is left to
 * BaseSubscriber, which is constructed with the view.
 */
package com.cmcc.amazingclass.login.presenter;

import android.text.TextUtils;

import com.cmcc.amazingclass.login.module.LoginModuleFactory;
import com.cmcc.amazingclass.login.module.LoginService;
import com.cmcc.amazingclass.login.presenter.view.IForgetPassword;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ForgetPasswordPresenter extends BasePresenter<IForgetPassword> {

    private LoginService loginService;

    public ForgetPasswordPresenter() {
        // Each presenter gets its own repository instance from the factory.
        loginService = LoginModuleFactory.provideLoginService();
    }

    /**
     * 普通发送验证码
     */
    public void sendVerifyCode() {
        String mobile = getView().getPhoneNo();
        // An empty or null phone stops here with a prompt, before any loading indicator or
        // request.
        if (TextUtils.isEmpty(mobile)) {
            getView().showMessage("请输入手机号码");
            return;
        }
        getView().showLoading();
        loginService.sendVerifyCode(mobile).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getView().showMessage("发送成功");
                // This runs for any emitted value, true or false, because the Boolean is not
                // inspected.
                getView().startCountDown();
            }
        });
    }

    /**
     * 带设备检测的发送验证码
     */
    public void sendCodeByCheck(String deviceId, String code) {
        String mobile = getView().getPhoneNo();
        if (TextUtils.isEmpty(mobile)) {
            getView().showMessage("请输入手机号码");
            return;
        }
        // Only the phone is validated; deviceId and code are passed through as given.
        getView().showLoading();
        loginService.sendCodeByCheck(mobile, deviceId, code).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getView().showMessage("发送成功");
                getView().startCountDown();
            }
        });
    }

    /**
     * 设置密码
     */
    public void resetPassword() {
        getView().showLoading();
        // The phone, code and password go to the service exactly as the view returns them.
        String phoneNo = getView().getPhoneNo();
        String verifyCode = getView().getVerifyCode();
        String password = getView().getPassword();
        loginService.resetPassword(phoneNo, password, verifyCode).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getView().showMessage("设置密码成功");
                // The view is told of success only after the confirmation message is shown.
                getView().resetSuccess();
            }
        });
    }

}
