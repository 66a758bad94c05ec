/*
 * Fetches the feedback entries for one student's homework and passes them to the view. The student
 * id and homework id come from the view and are converted with String.valueOf before the request.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IWorkFeedbackList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class WorkFeedbackPersenter extends BasePresenter<IWorkFeedbackList> {

    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void getWorkFeedback() {
        parentService.getWorkFeedbackList(String.valueOf(getView().getStuId()), String.valueOf(getView().getHomeWorkId()))
                .subscribe(new BaseSubscriber<List<SubmitDetailBean>>(getView()) {
                    @Override
                    public void onNext(List<SubmitDetailBean> detailBeans) {
                        // The list is handed over exactly as received, with no empty or null
                        // check.
                        getView().workFeedbacakList(detailBeans);
                    }
                });
    }
}
