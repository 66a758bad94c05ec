/*
 * Marks one received school mail as verified. vrifyReceiveMail sends the mail's
 * SchoolMessageSendId. On success it posts a VerifyMailEvent with that id so other screens can
 * update their copy, then calls vrifySuccess on the view.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.ReceiveMailBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.school.event.VerifyMailEvent;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.IReceiveMailDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ReceiveMailDetailPresenter extends BasePresenter<IReceiveMailDetail> {

    private SchoolService schoolService;

    public ReceiveMailDetailPresenter() {
        schoolService = SchoolModuleFactory.provideSchoolService();
    }

    public void vrifyReceiveMail(final ReceiveMailBean mailBean) {
        // The id is kept in a final local, so the event carries the same id that was sent, even if
        // the bean changes meanwhile.
        final int mailId = mailBean.getSchoolMessageSendId();
        schoolService.vrifyReceiveMail(String.valueOf(mailId))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                EventBusTool.postEvent(new VerifyMailEvent(mailId));
                getView().vrifySuccess();
            }
        });
    }

}
