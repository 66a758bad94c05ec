/*
 * Offers the ISettingPassword view two ways to end the session: a plain logout, or setting a new
 * password. Both show loading first and call the same logoutSuccess on the view when the server
 * confirms.
 */
package com.cmcc.amazingclass.user.presenter;

import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.cmcc.amazingclass.user.module.UserService;
import com.cmcc.amazingclass.user.presenter.view.ISettingPassword;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SettingPasswordPresenter extends BasePresenter<ISettingPassword> {

    private UserService userService = UserModuleFactory.provideUserService();

    /**
     * 退出登录
     */
    public void logout() {
        getView().showLoading();

        userService.logout()
                .subscribe(new BaseSubscriber<Boolean>(getView()) {

                    @Override
                    public void onNext(Boolean pro) {
                        getView().logoutSuccess();
                    }
                });
    }

    public void logoutSetPwd() {
        getView().showLoading();

        // The new password goes through the editUserData endpoint, unlike resetPwd, which also
        // sends the old password.
        userService.logoutSetPwd(getView().getNewPwd())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {

                    @Override
                    public void onNext(Boolean pro) {
                        getView().logoutSuccess();
                    }
                });
    }
}
