/*
 * Completes WeChat sign-in for an account that needs a phone bound. The user requests a code, then
 * wxRegister sends the phone, the code, and the openId and unionId held by the view, and the
 * returned UserBean goes to loginSuccess. Code sending works as in the other login presenters,
 * with the same empty-phone check and a countdown once a result arrives.
 */
package com.cmcc.amazingclass.login.presenter;

import android.text.TextUtils;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.login.module.LoginModuleFactory;
import com.cmcc.amazingclass.login.module.LoginService;
import com.cmcc.amazingclass.login.presenter.view.IWXBindPhone;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class WXBindPhonePresenter extends BasePresenter<IWXBindPhone> {


    private LoginService loginService;


    public WXBindPhonePresenter() {
        loginService = LoginModuleFactory.provideLoginService();
    }

    /**
     * 普通发送验证码
     */
    public void sendVerifyCode() {
        String mobile = getView().getPhoneNo();
        // An empty or null phone gets a prompt and returns before showing loading.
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
        String mobile = getView().getPhoneNo();
        // deviceId and code are passed through; only the phone is validated.
        if (TextUtils.isEmpty(mobile)) {
            getView().showMessage("请输入手机号码");
            return;
        }
        getView().showLoading();
        loginService.sendCodeByCheck(mobile, deviceId, code).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getView().showMessage("发送成功");
                // Runs on any emitted Boolean without checking its value.
                getView().startCountDown();
            }
        });
    }

    /**
     * 微信绑定手机登录
     */
    public void wxRegister() {
        String phoneNo = getView().getPhoneNo();
        String verifyCode = getView().getVerifyCode();
        // openId and unionId come from the view and correspond to the values the wxLogin error
        // path gives to gotoBindPhone.
        String openId = getView().getOpenId();
        String unionId = getView().getUnionId();
        // Unlike the code-sending calls, no loading indicator is shown before this request.
        loginService.wxRegister(phoneNo, verifyCode, openId, unionId)
                .subscribe(new BaseSubscriber<UserBean>(getView()) {
                    @Override
                    public void onNext(UserBean userBean) {
                        getView().loginSuccess(userBean);
                    }
                });
    }


}
