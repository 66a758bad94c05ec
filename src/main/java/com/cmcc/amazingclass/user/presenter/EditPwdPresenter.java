/*
 * Reads the old, new and confirmation passwords from the view and rejects a mismatch locally.
 * Otherwise it asks UserService to reset the password and reports success to the view.
 */
package com.cmcc.amazingclass.user.presenter;

import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.cmcc.amazingclass.user.module.UserService;
import com.cmcc.amazingclass.user.presenter.view.IEditPwd;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class EditPwdPresenter extends BasePresenter<IEditPwd> {

    private UserService userService = UserModuleFactory.provideUserService();

    public void resetPwd() {
        String oldPwd = getView().getOldPwd();

        String newPwd = getView().getNewPwd();

        String acknowledgementPwd = getView().getAcknowledgementPwd();

        // The comparison is exact and case-sensitive, and newPwd must be non-null or equals
        // throws. Only newPwd is sent onward, where it fills both password fields.
        if (!newPwd.equals(acknowledgementPwd)) {
            getView().showMessage("两次输入密码不一致");
            return;
        }
        // Loading starts only after validation, so a mismatch returns with just a message and no
        // indicator.
        getView().showLoading();

        userService.resetPwd(oldPwd, newPwd)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {

                    @Override
                    public void onNext(Boolean pro) {
                        getView().resetPwdSuccess();
                    }
                });
    }

}
