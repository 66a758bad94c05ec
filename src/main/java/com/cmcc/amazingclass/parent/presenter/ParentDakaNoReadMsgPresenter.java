/*
 * Shows the unread check-in messages for a student and task, then pages through more of them. The
 * refresh returns a combined bean: its page field seeds noReadMsgItemBeanListDto, and its message
 * list and notReadList go to the view. Load-more asks for the page after the stored one, also
 * sends the view's unread id list, and replaces the stored envelope with each reply.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.parent.bean.ParentDakaNoReadMsgAllBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaNoReadMsgItemBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IParentDakaNoReadMsg;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * 包名 com.cmcc.amazingclass.parent.presenter
 * 描述 家长端，查看打卡通知--presenter
 */
public class ParentDakaNoReadMsgPresenter extends BasePresenter<IParentDakaNoReadMsg> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    private ListDto<ParentDakaNoReadMsgItemBean> noReadMsgItemBeanListDto;

    public void refreshParentDakaAllNoReads(){
        parentService.getParentNoReadAll(getView().getStuId(),getView().getPunchTaskId())
                .subscribe(new BaseSubscriber<ParentDakaNoReadMsgAllBean>(getView()){
                    @Override
                    public void onNext(ParentDakaNoReadMsgAllBean parentDakaNoReadMsgAllBean) {
                        // Only the paging envelope is kept. Its page number is the base used by
                        // addParentDakaNoRead.
                        noReadMsgItemBeanListDto = parentDakaNoReadMsgAllBean.page;
                        getView().refreshNoReadData(parentDakaNoReadMsgAllBean.getNoReadMsgs(),parentDakaNoReadMsgAllBean.notReadList);
                    }
                });
    }

    public void addParentDakaNoRead(){
        // Before a refresh has stored page state, only the spinner is stopped and no end-of-data
        // notice is shown.
        if(noReadMsgItemBeanListDto==null){
            getView().stopLoading();
            return;
        }

        int page = noReadMsgItemBeanListDto.getPageNumber() + 1;
        // For example, a stored page 2 of 4 requests page 3, while at page 4 of 4 the view is told
        // loading is complete with nothing more.
        if(page <= noReadMsgItemBeanListDto.getTotalPage()){
            parentService.addParentDakaNoRead(getView().getStuId(),getView().getNoReadIdList(),getView().getPunchTaskId(),page)
                    .subscribe(new BaseSubscriber<ListDto<ParentDakaNoReadMsgItemBean>>(getView()){
                        @Override
                        public void onNext(ListDto<ParentDakaNoReadMsgItemBean> parentDakaNoReadMsgItemBeanListDto) {
                            // Here the reply is a bare page envelope, stored as is, so its page
                            // number becomes the base for the next request.
                            noReadMsgItemBeanListDto = parentDakaNoReadMsgItemBeanListDto;
                            getView().addNoReadData(parentDakaNoReadMsgItemBeanListDto.getList());
                        }
                    });
        } else {
            getView().stopLoading();
            getView().loadCompleteNoDatas();

        }
    }

}
