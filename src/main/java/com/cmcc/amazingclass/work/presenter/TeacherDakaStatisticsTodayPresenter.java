/*
 * Loads today's statistics for the punch task named by the view and shows them through
 * statisticsAll.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaStatisticsToday;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class TeacherDakaStatisticsTodayPresenter extends BasePresenter<ITeacherDakaStatisticsToday> {

    WorkService workService= WorkModuleFactory.provideWorkService();

    public void getTeacherDakaStatisticsToday(){
        // Today's figures arrive in the same bean type as the overall statistics, so the view
        // renders both through one callback name.
        workService.getTeacherDakaStatisticsToday(getView().getPunchTaskId()).subscribe(new BaseSubscriber<TeacherDakaStatisticsAllBean>(getView()) {
            @Override
            public void onNext(TeacherDakaStatisticsAllBean s) {
                    getView().statisticsAll(s);
            }
        });
    }
}
