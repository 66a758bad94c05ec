/*
 * View contract that supplies an edited user name and lets the presenter close the screen.
 */
package com.cmcc.amazingclass.user.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IEditUserData extends BaseView {

    String getUserName();

    void finishAty();
}
