package com.cmcc.amazingclass.message.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.message.bean.WeekClassMsgBean;
import com.cmcc.amazingclass.message.bean.dto.WeekClassMsgDto;
import com.cmcc.amazingclass.message.module.MessageModuleFactory;
import com.cmcc.amazingclass.message.module.MessageService;
import com.cmcc.amazingclass.message.presenter.view.IWeekClassMessage;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for weekly class messages: unread entries first, then a separator, then pages of
 * history.
 */
public class WeekClassMessagePresenter extends BasePresenter<IWeekClassMessage> {

    private MessageService messageService;

    private ListDto<WeekClassMsgBean> mHistoryMsgDto;
    /**
     * The unread list from the first load. It is sent back, joined by StringUtils.appendComma,
     * with every history request.
     */
    private List<WeekClassMsgBean> mNotReadList;

    public WeekClassMessagePresenter() {
        messageService = MessageModuleFactory.provideMessageService();
    }

    public void getWeekClassMsg() {
        messageService.getWeekClassMsg("1")
                .subscribe(new BaseSubscriber<WeekClassMsgDto>(getView()) {
                    @Override
                    public void onNext(WeekClassMsgDto data) {
                        if (data == null) {
                            return;
                        }
                        List<WeekClassMsgBean> list = new ArrayList<>();
                        // Stored as returned, null or empty included, because
                        // getWeekClassHistoryMsg reuses it for each later page.
                        mNotReadList = data.getNotReadList();
                        List<WeekClassMsgBean> bigMsgs = data.getNotReadList();
                        if (Helper.isNotEmpty(bigMsgs)) {
                            list.addAll(bigMsgs);
                            // separator entry between unread and history messages
                            WeekClassMsgBean dotMsg = new WeekClassMsgBean();
                            // Type 4 marks the separator between unread and history entries. It is
                            // added only when unread entries exist.
                            dotMsg.setType(4);
                            list.add(dotMsg);
                        }

                        // Stored even when null. A null page makes getWeekClassHistoryMsg stop
                        // loading without sending a request.
                        mHistoryMsgDto = data.getPage();
                        if(mHistoryMsgDto != null) {
                            list.addAll(mHistoryMsgDto.getList());
                        }
                        getView().showWeekClassMessageList(list);
                    }
                });
    }

    public void getWeekClassHistoryMsg() {
        if (mHistoryMsgDto == null) {
            getView().stopLoading();
            return;
        }
        // For example, stored page 1 requests "2", together with the unread list from the first
        // load.
        int pageNumber = mHistoryMsgDto.getPageNumber() + 1;
        messageService.getWeekClassHistoryMsg(StringUtils.appendComma(mNotReadList) , String.valueOf(pageNumber))
                .subscribe(new BaseSubscriber<ListDto<WeekClassMsgBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<WeekClassMsgBean> data) {
                        // A null reply leaves the stored page unchanged, so the next call asks for
                        // the same page number again.
                        if(data != null) {
                            mHistoryMsgDto = data;
                            getView().addWeekClassMessageList(mHistoryMsgDto.getList());
                        }
                    }
                });
    }
}
