/*
 * Loads the submission list for the view's work id and displays it.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ISubmitStatus;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SubmitStatusPresenter extends BasePresenter<ISubmitStatus> {
    private WorkService workService;

    public SubmitStatusPresenter() {
        this.workService = WorkModuleFactory.provideWorkService();
    }

    /**
     * showSubmitBeanList runs only when Helper.isNotEmpty holds. A null or empty list is never
     * passed on, so the view keeps whatever list it already had.
     */
    public void getSubmitList() {
        getView().showLoading();
        workService.getSubmitList(getView().getWorkId())
                .subscribe(new BaseSubscriber<List<SubmitBean>>(getView()) {
                    @Override
                    public void onNext(List<SubmitBean> submitBeans) {
                        if (Helper.isNotEmpty(submitBeans)) {
                            getView().showSubmitBeanList(submitBeans);
                        }
                    }
                });
    }
}
