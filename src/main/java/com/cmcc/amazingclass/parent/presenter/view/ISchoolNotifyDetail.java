/*
 * Supplies the notice id as a string, and receives one school notice bean.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.velradex.core.presenter.view.BaseView;

public interface ISchoolNotifyDetail extends BaseView {
    String getNotifyId();

    void showSchoolNotifyData(SchoolNotifyBean schoolNotifyBean);
}
