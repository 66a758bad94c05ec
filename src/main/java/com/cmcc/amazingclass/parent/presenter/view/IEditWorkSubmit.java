/*
 * Receives one submission detail record, and can be told to close its screen.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.velradex.core.presenter.view.BaseView;

public interface IEditWorkSubmit extends BaseView {

    void showSubmitData(SubmitDetailBean bean);

    void finishAty();
}
