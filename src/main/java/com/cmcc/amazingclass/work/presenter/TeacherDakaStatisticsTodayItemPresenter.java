/*
 * Sends a notification to parents for the punch task named by the view, and reports back through
 * notifySuccess.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaStatisticsTodayItem;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * 功能描述：今日统计item
 */

public class TeacherDakaStatisticsTodayItemPresenter extends BasePresenter<ITeacherDakaStatisticsTodayItem> {

    private WorkService workService  = WorkModuleFactory.provideWorkService();

    public void notifyParent() {
        workService.notifyParent(getView().getPunchTaskId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean the service returns is not inspected, so any emitted value
                        // is treated as success.
                        getView().notifySuccess();
                    }
                });
    }
}
