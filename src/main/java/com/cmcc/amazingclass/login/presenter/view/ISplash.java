/*
 * Contract for the splash screen, called back with the user bean after a successful login.
 */
package com.cmcc.amazingclass.login.presenter.view;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.velradex.core.presenter.view.BaseView;

public interface ISplash extends BaseView {

    void loginSuccess(UserBean userBean);
}
