/*
 * Confirms a class notice for one student and updates the bean shown on the detail screen, then
 * tells the list screen to refresh.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.event.ClassNotifyListEvent;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IClassNotifyDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ClassNotifyDetailPresenter extends BasePresenter<IClassNotifyDetail> {

    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void verifyNotice(ParentDataBean workData) {
        // The notice is identified by the bean's hmId and stuId, both sent as strings.
        parentService.verifyNotice(String.valueOf(workData.getHmId()), String.valueOf(workData.getStuId()))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Sets verify to 2 and adds one to the count on the passed bean, so the
                        // detail screen updates without a reload.
                        workData.setVerify(2);
                        workData.setVerifyNumber(workData.getVerifyNumber() + 1);
                        getView().verifySuccess();
                        // Posted so a list screen listening for ClassNotifyListEvent reloads its
                        // notices.
                        ClassNotifyListEvent.post();
                    }
                });
    }
}
