/*
 * View contract that supplies a school id and a school name and can close the screen.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IEditSchoolName extends BaseView {
    String getSchoolId();

    String getSchoolName();

    void finishAty();

}
