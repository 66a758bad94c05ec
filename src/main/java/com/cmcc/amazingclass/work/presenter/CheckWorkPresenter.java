/*
 * Shows who has viewed a work item and sends reminders. getCheckList fetches the view status for
 * the view's work id and shows it, and remindCheck sends a reminder for the given work and student
 * ids. Both show a loading indicator first and hand the view to BaseSubscriber.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.bean.WorkCheckBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ICheckWork;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class CheckWorkPresenter extends BasePresenter<ICheckWork> {

    private WorkService workService;

    public CheckWorkPresenter() {
        super();
        workService = WorkModuleFactory.provideWorkService();
    }


    public void getCheckList() {
        getView().showLoading();
        workService.getSeeStatus(getView().getWorkId())
                .subscribe(new BaseSubscriber<List<WorkCheckBean>>(getView()) {
                    @Override
                    public void onNext(List<WorkCheckBean> checkBeanList) {
                        // A null or empty list leaves the view unchanged.
                        if (Helper.isNotEmpty(checkBeanList)) {
                            CheckWorkPresenter.this.getView().showCheckList(checkBeanList);
                        }
                    }
                });
    }

    public void remindCheck(String homeWorkIds, String stuIds) {
        getView().showLoading();
        workService.remindCheck(homeWorkIds, stuIds)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The view is told only when the reminder request succeeds.
                        CheckWorkPresenter.this.getView().remindCheckSuccess();
                    }
                });
    }
}
