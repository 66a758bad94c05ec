/*
 * Declares no members of its own beyond BaseView.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IWorkDetail extends BaseView {
}
