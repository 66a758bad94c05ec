/*
 * Supplies an int punch task id and receives a TeacherDakaStatisticsAllBean through statisticsAll.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.velradex.core.presenter.view.BaseView;

public interface ITeacherDakaStatisticsAll extends BaseView {

    int getPunchTaskId();

    void statisticsAll(TeacherDakaStatisticsAllBean all);
}
