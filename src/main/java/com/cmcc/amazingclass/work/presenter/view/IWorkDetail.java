/*
 * Supplies a work id and can be asked to close through finishAty.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IWorkDetail extends BaseView {

    String getWorkId();

    void finishAty();
}
