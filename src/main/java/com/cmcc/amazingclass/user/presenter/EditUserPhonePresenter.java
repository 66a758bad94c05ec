/*
 * Handles changing the account phone number. It first requests a verification code for the new
 * number, either plainly or with an extra type/value check, then submits the number together with
 * the code. Each step validates the view's input first and shows a message instead of calling the
 * server when a field is empty. After a successful change the phone is cached locally, the screen
 * closes and a UserDataEvent is posted.
 */
package com.cmcc.amazingclass.user.presenter;

import android.text.TextUtils;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.login.module.LoginModuleFactory;
import com.cmcc.amazingclass.login.module.LoginService;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.user.event.UserDataEvent;
import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.cmcc.amazingclass.user.module.UserService;
import com.cmcc.amazingclass.user.presenter.view.IEditUserPhone;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class EditUserPhonePresenter extends BasePresenter<IEditUserPhone> {
    private LoginService loginService = LoginModuleFactory.provideLoginService();
    private UserService userService = UserModuleFactory.provideUserService();

    public void sendAuthCode() {
        // 获取验证码
        String newPhone = getView().getNewPhone();

        // TextUtils.isEmpty treats both null and the empty string as missing; the number's format
        // is not checked here.
        if (TextUtils.isEmpty(newPhone)) {
            getView().showMessage("请输入手机号码");
            return;
        }

        getView().showLoading();
        loginService.sendVerifyCode(newPhone)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {

                    @Override
                    public void onNext(Boolean pro) {
                        getView().showMessage("发送成功");
                        // The view starts its resend countdown only once the server confirms the
                        // send.
                        getView().startCountDown();
                    }
                });
    }

    public void sendCodeByCheck(String type, String value) {
        // 获取验证码
        String newPhone = getView().getNewPhone();

        if (TextUtils.isEmpty(newPhone)) {
            getView().showMessage("请输入手机号码");
            return;
        }

        getView().showLoading();
        // Differs from sendAuthCode only by passing type and value through to
        // LoginService.sendCodeByCheck.
        loginService.sendCodeByCheck(newPhone, type, value)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {

                    @Override
                    public void onNext(Boolean pro) {
                        getView().showMessage("发送成功");
                        getView().startCountDown();
                    }
                });
    }

    public void editPhoneNum() {
        // Captured by the callback below, which caches this exact number after success.
        final String phone = getView().getNewPhone();

        if (TextUtils.isEmpty(phone)) {
            getView().showMessage("请输入手机号码");
            return;
        }

        String authCode = getView().getAuthCode();
        if (TextUtils.isEmpty(authCode)) {
            getView().showMessage("验证码不能为空");
            return;
        }

        getView().showLoading();

        userService.editPhone(phone, authCode)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean pro) {
                        getView().showMessage("手机修改成功");
                        // Only the phone field is updated in the cache, since the server reply
                        // here is just a Boolean rather than a UserBean.
                        UserCacheUtils.cacheUserPhone(phone);
                        getView().finishAty();
                        // 通知用户数据已变更
                        EventBusTool.postEvent(new UserDataEvent());
                    }
                });
    }
}
