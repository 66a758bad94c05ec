/*
 * Loads one school notice for the id the view supplies and lets the parent confirm it. After a
 * confirmation it reloads the notice and posts SchoolNotifyListEvent so list screens can refresh.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.cmcc.amazingclass.parent.event.SchoolNotifyListEvent;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.ISchoolNotifyDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SchoolNotifyDetailPresenter extends BasePresenter<ISchoolNotifyDetail> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void getSchoolNotifyDetail() {
        // No loading indicator is shown here, and the detail call is reused after a confirmation.
        parentService.getSchoolNotifyDetail(getView().getNotifyId()).subscribe(new BaseSubscriber<SchoolNotifyBean>(getView()) {
            @Override
            public void onNext(SchoolNotifyBean schoolNotifyBean) {
                getView().showSchoolNotifyData(schoolNotifyBean);
            }
        });
    }

    public void verifySchoolNotify() {
        getView().showLoading();
        parentService.verifySchoolNotify(getView().getNotifyId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The reload picks up the confirmed state; the event keeps the list screen
                        // in step.
                        getSchoolNotifyDetail();
                        EventBusTool.postEvent(new SchoolNotifyListEvent());
                    }
                });
    }
}
