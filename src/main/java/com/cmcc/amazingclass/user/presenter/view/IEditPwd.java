/*
 * View contract for changing a password: it supplies the three typed passwords and receives the
 * success callback.
 */
package com.cmcc.amazingclass.user.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IEditPwd extends BaseView {

    String getOldPwd();

    String getNewPwd();

    String getAcknowledgementPwd();

    void resetPwdSuccess();
}
