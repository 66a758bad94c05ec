/*
 * Presenter bound to an IStudentMailCheck view, adding no members of its own to BasePresenter.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.school.presenter.view.IStudentMailCheck;
import com.velradex.core.presenter.BasePresenter;

public class StudentMailCheckPresenter extends BasePresenter<IStudentMailCheck> {
}
