/*
 * View contract that adds only finishAty to BaseView, so a presenter can close the screen.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface ICreateSchoolUserSubject extends BaseView {
    void finishAty();
}
