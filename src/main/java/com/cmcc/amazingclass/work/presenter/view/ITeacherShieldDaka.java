/*
 * Supplies an int record id and reason text, then receives shieldSuccess.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface ITeacherShieldDaka extends BaseView {

    int getPunchStuRecordId();

    String getReason();

    void shieldSuccess();
}
