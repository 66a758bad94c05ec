/*
 * View contract that adds no methods of its own beyond those BaseView declares.
 */
package com.cmcc.amazingclass.user.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface ITeacherInfo extends BaseView {
}
