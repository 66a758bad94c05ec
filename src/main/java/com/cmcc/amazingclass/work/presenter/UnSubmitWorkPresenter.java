/*
 * Sends a submit reminder for the work item the view names. Loading is shown while the request
 * runs, and remindCheckSuccess is called when the service answers.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.IUnSubmitWork;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * 功能描述：未提交
 */
public class UnSubmitWorkPresenter extends BasePresenter<IUnSubmitWork> {

    private WorkService workService = WorkModuleFactory.provideWorkService();

    public void remindSubmit() {
        getView().showLoading();
        workService.remindSubmit(getView().getWorkId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean is ignored; any emitted value is treated as success.
                        getView().remindCheckSuccess();
                    }
                });
    }

}
