/*
 * Tries automatic sign-in from the splash screen with the cached token and passes the resulting
 * UserBean to loginSuccess. No loading indicator is shown, and failure handling is left entirely
 * to BaseSubscriber.
 */
package com.cmcc.amazingclass.login.presenter;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.login.module.LoginModuleFactory;
import com.cmcc.amazingclass.login.module.LoginService;
import com.cmcc.amazingclass.login.presenter.view.ISplash;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SplashPresenter extends BasePresenter<ISplash> {


    private LoginService loginService;


    public SplashPresenter() {
        loginService = LoginModuleFactory.provideLoginService();
    }

    public void tokenLogint(){

        // Nothing is read from the view, because LoginRepository.tokenLogin fetches the token
        // itself.
        loginService.tokenLogin().subscribe(new BaseSubscriber<UserBean>(getView()) {
            @Override
            public void onNext(UserBean bean) {
                getView().loginSuccess(bean);
            }
        });
    }
}
