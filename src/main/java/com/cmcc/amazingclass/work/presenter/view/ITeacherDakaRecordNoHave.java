/*
 * Supplies the same long date and int punch task id as the recorded-list view. It receives
 * TeacherDakaRecordNoHaveItemBean entries and is told when notifying succeeded.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.work.bean.TeacherDakaRecordNoHaveItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ITeacherDakaRecordNoHave extends BaseView {

    long getDate();

    int getPunchTaskId();

    void noHaveList(List<TeacherDakaRecordNoHaveItemBean> datas);

    void notifySuccess();
}
