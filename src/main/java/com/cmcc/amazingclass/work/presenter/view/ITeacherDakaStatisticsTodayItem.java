/*
 * Supplies an int punch task id and receives notifySuccess when notifying succeeded.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface ITeacherDakaStatisticsTodayItem extends BaseView {

    int getPunchTaskId();

    void notifySuccess();
}
