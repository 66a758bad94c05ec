/*
 * Drives the account-management screen. It logs the user out through UserService and switches
 * identity through LoginService, reporting each success back to the IAccountManager view. Failures
 * go to BaseSubscriber, which is given the view.
 */
package com.cmcc.amazingclass.user.presenter;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.login.module.LoginModuleFactory;
import com.cmcc.amazingclass.login.module.LoginService;
import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.cmcc.amazingclass.user.module.UserService;
import com.cmcc.amazingclass.user.presenter.view.IAccountManager;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class AccountManagerPresenter extends BasePresenter<IAccountManager> {

    private UserService userService = UserModuleFactory.provideUserService();

    public void logout() {
        // Unlike selectIdentity, no loading indicator is shown before logout.
        userService.logout()
                .subscribe(new BaseSubscriber<Boolean>(getView()) {

                    @Override
                    public void onNext(Boolean pro) {
                        getView().logoutSuccess();
                    }
                });
    }


    public void selectIdentity() {
        getView().showLoading();

        LoginService loginService = LoginModuleFactory.provideLoginService();
        // Always requests identity 2; the view receives the UserBean the server returns for that
        // identity.
        loginService.selectIdentity(String.valueOf(2))
                .subscribe(new BaseSubscriber<UserBean>(getView()) {

                    @Override
                    public void onNext(UserBean userBean) {
                        getView().selectIdentitySuccess(userBean);
                    }
                });
    }
}
