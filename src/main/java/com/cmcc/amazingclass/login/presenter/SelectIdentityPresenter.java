/*
 * Sends the identity the user chose to the server and passes the returned UserBean to the view's
 * selectIdentitySuccess. The int type is sent as its decimal string under lastLoginType, so 2
 * becomes "2", together with the logged-in parameters from ParmsUtils.
 */
package com.cmcc.amazingclass.login.presenter;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.login.module.LoginModuleFactory;
import com.cmcc.amazingclass.login.module.LoginService;
import com.cmcc.amazingclass.login.presenter.view.ISelectIdentity;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SelectIdentityPresenter extends BasePresenter<ISelectIdentity> {


    private LoginService loginService;


    public SelectIdentityPresenter() {
        loginService = LoginModuleFactory.provideLoginService();
    }

    public void selectIdentity(int lastType){
        getView().showLoading();
        loginService.selectIdentity(String.valueOf(lastType))
                .subscribe(new BaseSubscriber<UserBean>(getView()) {

                    @Override
                    public void onNext(UserBean bean) {
                        getView().selectIdentitySuccess(bean);
                    }
                });
    }
}
