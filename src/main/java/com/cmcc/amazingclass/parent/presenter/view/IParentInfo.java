/*
 * Three callbacks report identity selection success with a user bean, logout success, and an icon
 * URL string.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.velradex.core.presenter.view.BaseView;

public interface IParentInfo extends BaseView {
    void selectIdentitySuccess(UserBean userBean);
    void logoutSuccess();
    void showParentIcon(String iconUrl);
}
