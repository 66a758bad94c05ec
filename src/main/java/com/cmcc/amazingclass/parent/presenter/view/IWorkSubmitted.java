/*
 * A single callback receives one submission detail bean for display.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.velradex.core.presenter.view.BaseView;

public interface IWorkSubmitted extends BaseView {
    void showSubmitData(SubmitDetailBean bean);
}
