/*
 * Handles the password and WeChat login actions. passwordLogin RSA-encrypts the typed password
 * with an embedded public key before LoginService sends it. wxLogin exchanges a WeChat code for a
 * user. Both report success through loginSuccess. When wxLogin fails with an UnbindException
 * carrying a UserBean, that user's openId and unionId are handed to gotoBindPhone.
 */
package com.cmcc.amazingclass.login.presenter;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.common.utils.RSAUtils;
import com.cmcc.amazingclass.login.module.LoginModuleFactory;
import com.cmcc.amazingclass.login.module.LoginService;
import com.cmcc.amazingclass.login.presenter.view.IPasswordLogin;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;
import com.velradex.core.rx.UnbindException;

public class PasswordLoginPresenter extends BasePresenter<IPasswordLogin> {

    private LoginService loginService;

    public PasswordLoginPresenter() {
        loginService = LoginModuleFactory.provideLoginService();
    }

    /**
     * 密码登录
     */
    public void passwordLogin() {
        String phoneNo = getView().getPhoneno();
        String password = getView().getPassword();
        try {
            // Only the encrypted password is passed on; RSAUtils.getPublicKey parses the key text
            // on every call.
            password = RSAUtils.encrypt(password,
                    RSAUtils.getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCTIq3WEF79o8fayJVMOgEoerM3D1dVNEfcXedTeyVkItWyUE4DAMIIS8aMRl2ps2FVndpsrk4waLQQ+ggngkcS37Hy341m0TvjR+JDFXMAnJ+WNzSow56kLGsqg9NYlO41RncYVW1rlFImKD3ZlByTKjzVs0kUMNH3fivpztttiwIDAQAB"));
            // The loading indicator appears only after encryption has succeeded.
            getView().showLoading();
            loginService.passwordLogin(phoneNo, password).subscribe(new BaseSubscriber<UserBean>(getView()) {
                @Override
                public void onNext(UserBean userBean) {
                    getView().loginSuccess(userBean);
                }
            });
        } catch (Exception e) {
            // If parsing the key or encrypting throws, the stack trace is printed and neither the
            // request nor the loading indicator follows.
            e.printStackTrace();
        }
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
                // The base error handling runs first for every error, including the unbind case.
                super.onError(e);
                if (e instanceof UnbindException) {
                    UnbindException bindException = (UnbindException) e;
                    // The IDs are only read when the response payload is a UserBean; any other
                    // payload gets the base handling alone.
                    if (bindException.baseResp.getData() instanceof UserBean) {
                        UserBean user = (UserBean) bindException.baseResp.getData();
                        String openId = user.getOpenId();
                        String unionId = user.getUnionId();
                        getView().gotoBindPhone(openId, unionId);
                    }
                }
            }
        });
    }


}
