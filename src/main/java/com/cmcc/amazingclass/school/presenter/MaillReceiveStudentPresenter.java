/*
 * Binds the IMaillReceiveStudent view to BasePresenter and adds no behaviour of its own.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.school.presenter.view.IMaillReceiveStudent;
import com.velradex.core.presenter.BasePresenter;

public class MaillReceiveStudentPresenter extends BasePresenter<IMaillReceiveStudent> {

}
