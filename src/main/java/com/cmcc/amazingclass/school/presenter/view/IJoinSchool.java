/*
 * View contract that supplies a school id and displays that school's details.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.SchoolDetailDto;
import com.velradex.core.presenter.view.BaseView;

public interface IJoinSchool extends BaseView {
    String getSchoolId();

    void showSchoolInfo(SchoolDetailDto schoolInfo);
}
