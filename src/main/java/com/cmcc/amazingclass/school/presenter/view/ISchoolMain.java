/*
 * View contract that supplies a school id and displays the school data bean it receives.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.velradex.core.presenter.view.BaseView;

public interface ISchoolMain extends BaseView {
    String getSchoolId();

    void showSchoolData(SchoolDataBean data);
}
