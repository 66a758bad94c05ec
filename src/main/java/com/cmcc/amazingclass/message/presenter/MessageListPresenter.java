package com.cmcc.amazingclass.message.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.message.bean.HomeTabMessageBean;
import com.cmcc.amazingclass.message.event.HomeMsgDotEvent;
import com.cmcc.amazingclass.message.module.MessageModuleFactory;
import com.cmcc.amazingclass.message.module.MessageService;
import com.cmcc.amazingclass.message.presenter.view.IMessageList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

/**
 * Presenter for the home message tabs. It also reports the combined unread count through an event.
 */
public class MessageListPresenter extends BasePresenter<IMessageList> {

    private MessageService messageService;

    public MessageListPresenter() {
        messageService = MessageModuleFactory.provideMessageService();
    }

    /**
     * Loads only the teacher tabs.
     */
    public void getHomeMsg() {
        getTeacherHomeTabMsg();
    }

    public void getTeacherHomeTabMsg() {
        messageService.getTeacherHomeTabMsg()
                .subscribe(new BaseSubscriber<List<HomeTabMessageBean>>(getView()) {
                    @Override
                    public void onNext(List<HomeTabMessageBean> data) {
                        // The unread total across all tabs is posted before the list is shown. For
                        // example, tabs with 2, 0 and 5 unread post 7.
                        EventBusTool.postEvent(new HomeMsgDotEvent(getTabNotReadCount(data)));
                        getView().showHomeTabMessageList(data);
                    }
                });
    }

    /**
     * 有多个消息列表统计未读消息数量
     *
     * @param dataBeans 消息列表
     * @return int 未读消息数量
     */
    private int getTabNotReadCount(List<HomeTabMessageBean> dataBeans) {
        int notReadCount = 0;
        // A null list gives 0. Otherwise every tab's count is added.
        if (dataBeans != null) {
            for (HomeTabMessageBean dataBean : dataBeans) {
                notReadCount = notReadCount + dataBean.getNotReadCount();
            }
        }
        return notReadCount;
    }
}
