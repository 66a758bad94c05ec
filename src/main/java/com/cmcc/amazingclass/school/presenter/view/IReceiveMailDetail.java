/*
 * View contract whose only addition to BaseView is the vrifySuccess callback.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IReceiveMailDetail extends BaseView {
    void vrifySuccess();
}
