/*
 * Backs the newer work detail screen: it deletes the work item and loads its submissions, both
 * keyed by the work id from the view. After a delete the screen is closed and a WorkListEvent is
 * posted on the event bus. The submission list is shown only when it has entries.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.event.WorkListEvent;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.IWorkDetailNew;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class WorkDetailNewPresenter extends BasePresenter<IWorkDetailNew> {

    private WorkService workService = WorkModuleFactory.provideWorkService();

    public void deleteWork() {
        getView().showLoading();
        workService.deleteWork(getView().getWorkId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The screen is finished before the event is posted; the Boolean result is
                        // not checked.
                        getView().finishAty();
                        EventBusTool.postEvent(new WorkListEvent());
                    }
                });
    }

    public void getSubmitList() {
        // Loading is shown before the request so the view can indicate progress while submissions
        // load.
        getView().showLoading();
        workService.getSubmitList(getView().getWorkId())
                .subscribe(new BaseSubscriber<List<SubmitBean>>(getView()) {
                    @Override
                    public void onNext(List<SubmitBean> submitBeans) {
                        // When Helper reports the submission list empty, the view gets no call.
                        if (Helper.isNotEmpty(submitBeans)) {
                            getView().showSubmitBeanList(submitBeans);
                        }
                    }
                });
    }
}
