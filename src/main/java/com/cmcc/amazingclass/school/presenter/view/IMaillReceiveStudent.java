/*
 * Adds nothing to BaseView, so only the base view methods are available.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IMaillReceiveStudent extends BaseView {
}
