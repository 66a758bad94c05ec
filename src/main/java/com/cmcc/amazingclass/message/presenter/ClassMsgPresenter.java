package com.cmcc.amazingclass.message.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.message.bean.ClassAlbumMsgBean;
import com.cmcc.amazingclass.message.bean.dto.ClassAlbumMsgDto;
import com.cmcc.amazingclass.message.module.MessageModuleFactory;
import com.cmcc.amazingclass.message.module.MessageService;
import com.cmcc.amazingclass.message.presenter.view.IClassMsg;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for class album messages. It keeps the last history page so that later loads can ask
 * for the page after it.
 */
public class ClassMsgPresenter extends BasePresenter<IClassMsg> {

    private MessageService messageService;

    private ListDto<ClassAlbumMsgBean> mHistoryMsgDto;


    public ClassMsgPresenter() {
        messageService = MessageModuleFactory.provideMessageService();
    }

    /**
     * Loads page "1" as unread messages first, then a type 4 separator entry, then the first
     * history page. The separator is added only when there are unread messages.
     */
    public void getClassAlbumMsg() {
        getView().stopLoading();
        messageService.getClassAlbumMsg("1")
                .subscribe(new BaseSubscriber<ClassAlbumMsgDto>(getView()) {
                    @Override
                    public void onNext(ClassAlbumMsgDto data) {
                        if (data == null) {
                            return;
                        }
                        List<ClassAlbumMsgBean> list = new ArrayList<>();
                        List<ClassAlbumMsgBean> bigMsgs = data.getNotReadList();
                        if (Helper.isNotEmpty(bigMsgs)) {
                            list.addAll(bigMsgs);
                            // separator entry between unread and history messages
                            ClassAlbumMsgBean dotMsg = new ClassAlbumMsgBean();
                            dotMsg.setType(4);
                            list.add(dotMsg);
                        }

                        // Stored even when null. A null page makes addHistoryClassAlbumMsg stop
                        // loading without sending a request.
                        mHistoryMsgDto = data.getPage();
                        if (mHistoryMsgDto != null) {
                            list.addAll(mHistoryMsgDto.getList());
                        }
                        getView().showClassAlbumMessageList(list);
                    }
                });
    }

    public void addHistoryClassAlbumMsg() {
        if (mHistoryMsgDto == null) {
            getView().stopLoading();
            return;
        }
        // For example, stored page 3 requests "4". The stored page is replaced only when the reply
        // carries a page, so such a reply leaves the next request on the same number.
        int pageNumber = mHistoryMsgDto.getPageNumber() + 1;
        messageService.getClassAlbumMsg(String.valueOf(pageNumber))
                .subscribe(new BaseSubscriber<ClassAlbumMsgDto>(getView()) {
                    @Override
                    public void onNext(ClassAlbumMsgDto data) {
                        if (Helper.isNotEmpty(data) && Helper.isNotEmpty(data.getPage())) {
                            mHistoryMsgDto = data.getPage();
                            getView().addClassAlbumMessageList(mHistoryMsgDto.getList());
                        }
                    }
                });
    }

}
