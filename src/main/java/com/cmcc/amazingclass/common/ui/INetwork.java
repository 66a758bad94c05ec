/*
 * A marker view interface that extends BaseView and adds no members.
 */
package com.cmcc.amazingclass.common.ui;

import com.velradex.core.presenter.view.BaseView;

public interface INetwork extends BaseView {
}
