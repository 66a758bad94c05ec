/*
 * Has the same shape as ITeacherDakaStatisticsAll, reusing TeacherDakaStatisticsAllBean and the
 * statisticsAll callback, but is a separate type.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.velradex.core.presenter.view.BaseView;

public interface ITeacherDakaStatisticsToday extends BaseView {

    int getPunchTaskId();

    void statisticsAll(TeacherDakaStatisticsAllBean all);
}
