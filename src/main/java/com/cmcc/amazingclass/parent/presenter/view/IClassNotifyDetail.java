/*
 * A single no-argument callback signals that a verification succeeded.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IClassNotifyDetail extends BaseView {
    void verifySuccess();
}
