/*
 * Supplies a student id string, and receives one unread-count record for display.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.NotifyNotReadNumberBean;
import com.velradex.core.presenter.view.BaseView;

public interface INotifyList extends BaseView {
    void showNotifyNotReadNumber(NotifyNotReadNumberBean notifyNotReadNumber);
    String getStudentId();
}
