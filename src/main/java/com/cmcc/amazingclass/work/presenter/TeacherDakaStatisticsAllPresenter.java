/*
 * Loads the overall statistics of one punch task, using the task id the view supplies at call
 * time. The resulting bean is passed straight to the view's statisticsAll callback, and no state
 * is kept between calls.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaStatisticsAll;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * 总统计
 */

public class TeacherDakaStatisticsAllPresenter extends BasePresenter<ITeacherDakaStatisticsAll> {

    WorkService workService= WorkModuleFactory.provideWorkService();

    public void getTeacherDakaStatisticsAll(){
        workService.getTeacherDakaStatisticsAll(getView().getPunchTaskId())
                .subscribe(new BaseSubscriber<TeacherDakaStatisticsAllBean>(getView()) {
                    @Override
                    public void onNext(TeacherDakaStatisticsAllBean s) {
                        // The bean is handed over unchanged and without a null check.
                        getView().statisticsAll(s);
                    }
                });
    }
}
