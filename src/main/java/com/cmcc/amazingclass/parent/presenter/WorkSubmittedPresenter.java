/*
 * Loads the detail of one submitted homework and shows it in the view. It shows the loading state
 * first, then requests the detail by the item's homework id and student id, both converted to
 * strings.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IWorkSubmitted;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class WorkSubmittedPresenter extends BasePresenter<IWorkSubmitted> {

    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void submitDetail(ParentDataBean itemBean) {
        getView().showLoading();
        parentService.submitDetail(String.valueOf(itemBean.getHmId()), String.valueOf(itemBean.getStuId()))
                .subscribe(new BaseSubscriber<SubmitDetailBean>(getView()) {
                    @Override
                    public void onNext(SubmitDetailBean submitDetailBean) {
                        // The detail bean is passed on without a null check; BaseSubscriber
                        // receives the view, so it is the only other place where the response is
                        // handled.
                        getView().showSubmitData(submitDetailBean);
                    }
                });
    }
}
