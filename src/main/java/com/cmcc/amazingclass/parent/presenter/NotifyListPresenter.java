/*
 * Fetches the unread-notification count for the student the view reports and hands the bean back
 * to that view. One request is made per call of getNotifyNotReadNumber.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.bean.NotifyNotReadNumberBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.INotifyList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class NotifyListPresenter extends BasePresenter<INotifyList> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    /**
     * Reads the student id from the view at call time, so a view must be attached before calling.
     * Each onNext passes the bean on unchanged.
     */
    public void getNotifyNotReadNumber() {
        parentService.getNotifyNotReadNumber(getView().getStudentId())
                .subscribe(new BaseSubscriber<NotifyNotReadNumberBean>(getView()){
                    @Override
                    public void onNext(NotifyNotReadNumberBean notifyNotReadNumberBean) {
                        getView().showNotifyNotReadNumber(notifyNotReadNumberBean);
                    }
                });
    }
}
