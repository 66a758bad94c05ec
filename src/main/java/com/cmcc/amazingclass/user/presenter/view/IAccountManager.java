/*
 * Callbacks a presenter uses to tell the account screen that logout or an identity switch has
 * succeeded.
 */
package com.cmcc.amazingclass.user.presenter.view;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.velradex.core.presenter.view.BaseView;

public interface IAccountManager extends BaseView {

    void logoutSuccess();

    void selectIdentitySuccess(UserBean bean);
}
