/*
 * Deletes the work item shown on the detail screen, then closes the screen and posts a
 * WorkListEvent on the event bus.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.work.event.WorkListEvent;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.IWorkDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class WorkDetailPresenter extends BasePresenter<IWorkDetail> {

    private WorkService workService = WorkModuleFactory.provideWorkService();

    public void deleteWork() {
        getView().showLoading();
        workService.deleteWork(getView().getWorkId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Any emitted value counts as success, whatever the Boolean holds; the
                        // screen is finished before the event is posted.
                        getView().finishAty();
                        EventBusTool.postEvent(new WorkListEvent());
                    }
                });
    }

}
