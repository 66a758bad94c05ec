/*
 * Two outcomes: continue with a user id string, or go to auditing with a bind result.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.common.bean.BindChildBean;
import com.velradex.core.presenter.view.BaseView;

public interface IStartBindChild extends BaseView {
    void gotoNext(String userId);
    void gotoAuditing(BindChildBean bindChildBean);
}
