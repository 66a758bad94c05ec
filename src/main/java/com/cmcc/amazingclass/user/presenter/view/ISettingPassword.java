/*
 * View contract that supplies a new password and receives the callback for a successful logout.
 */
package com.cmcc.amazingclass.user.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface ISettingPassword extends BaseView {

    String getNewPwd();

    void logoutSuccess();
}
