/*
 * Shows the check list of a work item and lets the teacher send a reminder to one checking user.
 * getVerifyList and remindVerify both read the work id from the view at call time, and
 * remindVerify also takes the user id from its caller.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.bean.WorkCheckBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.IVerifyStatus;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class VerifyStatusPresenter extends BasePresenter<IVerifyStatus> {

    private WorkService workService = WorkModuleFactory.provideWorkService();

    public void getVerifyList() {
        workService.getVerifyList(getView().getWorkId())
                .subscribe(new BaseSubscriber<List<WorkCheckBean>>(getView()) {
                    @Override
                    public void onNext(List<WorkCheckBean> workCheckBeans) {
                        // When Helper reports the list empty, the view is not called and keeps
                        // whatever it showed before.
                        if (Helper.isNotEmpty(workCheckBeans)) {
                            getView().showCheckList(workCheckBeans);
                        }
                    }
                });
    }

    /**
     * checkUserId is passed through to the service unchanged; nothing here checks it.
     */
    public void remindVerify(String checkUserId) {
        getView().showLoading();
        workService.remindVerify(getView().getWorkId(), checkUserId)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean result is not read, so any emitted value counts as success.
                        getView().remindVerifySuccess();
                    }
                });
    }

}
