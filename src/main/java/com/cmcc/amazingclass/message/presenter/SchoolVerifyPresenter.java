package com.cmcc.amazingclass.message.presenter;

import com.cmcc.amazingclass.common.bean.SchoolVerifyMsgBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.message.event.HomeMsgEvent;
import com.cmcc.amazingclass.message.module.MessageModuleFactory;
import com.cmcc.amazingclass.message.module.MessageService;
import com.cmcc.amazingclass.message.presenter.view.ISchoolVerify;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * Presenter for school verification messages. It pages through them and sets the status of single
 * entries.
 */
public class SchoolVerifyPresenter extends BasePresenter<ISchoolVerify> {

    private MessageService messageService;

    private ListDto<SchoolVerifyMsgBean> mVerifyMsgDto;

    public SchoolVerifyPresenter() {
        messageService = MessageModuleFactory.provideMessageService();
    }

    public void getVerifyMsg() {
        messageService.getSchoolVerifyMsg("1")
                .subscribe(new BaseSubscriber<ListDto<SchoolVerifyMsgBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<SchoolVerifyMsgBean> data) {
                        // Kept so that addVerifyMsg can request the page after this one.
                        mVerifyMsgDto = data;
                        getView().showVerifyMsgData(mVerifyMsgDto.getList());
                    }
                });
    }

    public void addVerifyMsg() {
        if (Helper.isEmpty(mVerifyMsgDto)) {
            getView().stopLoading();
            return;
        }
        // For example, stored page 1 requests "2". The reply replaces the stored page, so the next
        // call moves one page further.
        int pageNumber = mVerifyMsgDto.getPageNumber() + 1;
        messageService.getSchoolVerifyMsg(String.valueOf(pageNumber))
                .subscribe(new BaseSubscriber<ListDto<SchoolVerifyMsgBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<SchoolVerifyMsgBean> data) {
                        mVerifyMsgDto = data;
                        getView().addVerifyMsgData(data.getList());
                    }
                });
    }

    /**
     * Loading is shown before the request. The new status is written into verifyMsgBean only once
     * a reply arrives. Then a HomeMsgEvent is posted, the pending count is refreshed, and the view
     * is told verification finished, in that order.
     */
    public void verifyMsg(final SchoolVerifyMsgBean verifyMsgBean, final int status) {
        getView().showLoading();
        messageService.verifyMsg(String.valueOf(verifyMsgBean.getId()), String.valueOf(status))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean s) {
                        verifyMsgBean.setStatus(status);
                        EventBusTool.postEvent(new HomeMsgEvent());
                        getSchoolVerifyMsgNum();
                        getView().verifyFinsh();
                    }
                });
    }

    /**
     * The count from the server goes to the view unchanged.
     */
    public void getSchoolVerifyMsgNum() {
        messageService.getSchoolVerifyMsgNum()
                .subscribe(new BaseSubscriber<Integer>(getView()) {
                    @Override
                    public void onNext(Integer number) {
                        getView().showVerifyMsgNum(number);
                    }
                });
    }

}
