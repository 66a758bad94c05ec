/*
 * View contract for WaitVerifyPresenter. It supplies the school id, shows school details and is
 * closed after an exit.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.SchoolDetailDto;
import com.velradex.core.presenter.view.BaseView;

public interface IWaitVerify extends BaseView {
    String getSchoolId();

    void showSchoolInfo(SchoolDetailDto schoolDetailDto);

    void finishAty();
}
