/*
 * View contract used by OrdinaryTeacherSettingPresenter. It supplies the class to leave and
 * receives exitSuccess.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.velradex.core.presenter.view.BaseView;

public interface IOrdinaryTeacherSetting extends BaseView {
    void exitSuccess();

    JoinClassBean getClassBean();
}
