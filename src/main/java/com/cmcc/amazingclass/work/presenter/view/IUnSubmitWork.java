/*
 * Supplies a work id and receives remindCheckSuccess when the reminder succeeded.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IUnSubmitWork extends BaseView {

    String getWorkId();

    void remindCheckSuccess();
}
