/*
 * Supplies a long record id, content text and an int visibility value, then receives shareSuccess.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IShareToClassDy extends BaseView {

    long getFamilyPerformanceId();
    String getContent();
    int getVisible();

    void shareSuccess();
}
