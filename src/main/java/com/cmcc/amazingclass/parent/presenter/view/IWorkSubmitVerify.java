/*
 * Adds no members to those inherited from BaseView.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IWorkSubmitVerify extends BaseView {
}
