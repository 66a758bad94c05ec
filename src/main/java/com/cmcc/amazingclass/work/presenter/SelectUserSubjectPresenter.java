/*
 * Fetches the current user's subject list from WorkService and passes it to the ISelectUserSubject
 * view. The service is obtained once, in the constructor.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.work.bean.UserSubjectBean;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ISelectUserSubject;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SelectUserSubjectPresenter extends BasePresenter<ISelectUserSubject> {
    private WorkService workService;

    public SelectUserSubjectPresenter(){
        this.workService = WorkModuleFactory.provideWorkService();
    }

    /**
     * Loading is shown first. The list reaches showUserSubjectList without any emptiness check.
     */
    public void getClassSubjectList() {
        getView().showLoading();
        workService.getUserSubjectList()
                .subscribe(new BaseSubscriber<List<UserSubjectBean>>(getView()) {
                    @Override
                    public void onNext(List<UserSubjectBean> userSubjectBeans) {
                        getView().showUserSubjectList(userSubjectBeans);
                    }
                });
    }
}
