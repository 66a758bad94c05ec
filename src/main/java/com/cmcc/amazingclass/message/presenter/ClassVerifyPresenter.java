package com.cmcc.amazingclass.message.presenter;

import com.cmcc.amazingclass.common.bean.ClassVerifyMsgBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.message.event.HomeMsgEvent;
import com.cmcc.amazingclass.message.module.MessageModuleFactory;
import com.cmcc.amazingclass.message.module.MessageService;
import com.cmcc.amazingclass.message.presenter.view.IClassVerify;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * Presenter for class verification messages. It pages through them and sets the status of single
 * entries.
 */
public class ClassVerifyPresenter extends BasePresenter<IClassVerify> {
    private MessageService messageService;
    private ListDto<ClassVerifyMsgBean> mMsgDto;

    public ClassVerifyPresenter() {
        messageService = MessageModuleFactory.provideMessageService();
    }

    public void getClassVerifyMsg() {
        messageService.getClassVerifyMsg("1")
                .subscribe(new BaseSubscriber<ListDto<ClassVerifyMsgBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ClassVerifyMsgBean> data) {
                        // Assigned before the check, so whatever the first load returns decides
                        // whether addClassVerifyMsg requests a next page.
                        mMsgDto = data;
                        if (Helper.isEmpty(mMsgDto)) {
                            return;
                        }
                        getView().showMsg(data.getList());
                    }
                });
    }

    public void addClassVerifyMsg() {
        if (Helper.isEmpty(mMsgDto)) {
            getView().stopLoading();
            return;
        }
        // Page numbers are sent as strings. For example, stored page 2 requests "3".
        int pageNumber = mMsgDto.getPageNumber() + 1;
        messageService.getClassVerifyMsg(String.valueOf(pageNumber))
                .subscribe(new BaseSubscriber<ListDto<ClassVerifyMsgBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ClassVerifyMsgBean> data) {
                        // A null reply also replaces the stored page, so the next
                        // addClassVerifyMsg sees that null.
                        mMsgDto = data;
                        if (mMsgDto != null) {
                            getView().addMsg(mMsgDto.getList());
                        }
                    }
                });
    }

    /**
     * The status is sent as given and written into msgBean only once a reply arrives. After that
     * the pending count is refreshed, the view is told verification finished, and a HomeMsgEvent
     * is posted.
     */
    public void verifyClassMsg(final ClassVerifyMsgBean msgBean, final int status) {
        messageService.verifyClassMsg(String.valueOf(msgBean.getId()), String.valueOf(status))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean success) {
                        msgBean.setStatus(status);
                        getClassVerifyMsgNum();
                        getView().verifyFinsh();
                        EventBusTool.postEvent(new HomeMsgEvent());
                    }
                });
    }

    /**
     * The count from the server goes to the view unchanged.
     */
    public void getClassVerifyMsgNum() {
        messageService.getClassVerifyMsgNum()
                .subscribe(new BaseSubscriber<Integer>(getView()) {
                    @Override
                    public void onNext(Integer data) {
                        getView().showMsgNum(data);
                    }
                });
    }

}
