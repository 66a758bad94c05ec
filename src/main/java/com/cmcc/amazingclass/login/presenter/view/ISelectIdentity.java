/*
 * Contract for the identity selection screen, called back with the user bean once selecting an
 * identity succeeds.
 */
package com.cmcc.amazingclass.login.presenter.view;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.velradex.core.presenter.view.BaseView;

public interface ISelectIdentity extends BaseView {

    void selectIdentitySuccess(UserBean userBean);
}
