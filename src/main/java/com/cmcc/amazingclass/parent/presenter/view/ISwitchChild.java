/*
 * Supplies the child id string, receives a child icon, and can be told to close.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface ISwitchChild extends BaseView {
    void finishAty();
    String getChildId();

    void showChildIcon(String childIcon);
}
