/*
 * View contract that only adds a callback for a successful exit from the school.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface ISchoolSetting extends BaseView {
    void exitSchoolSuccess();
}
