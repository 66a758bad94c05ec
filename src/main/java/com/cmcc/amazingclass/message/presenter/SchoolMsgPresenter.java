package com.cmcc.amazingclass.message.presenter;

import com.cmcc.amazingclass.common.bean.dto.SchoolMsgDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.message.module.MessageModuleFactory;
import com.cmcc.amazingclass.message.module.MessageService;
import com.cmcc.amazingclass.message.presenter.view.ISchoolMsg;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * Presenter for school messages, paged from page "1".
 */
public class SchoolMsgPresenter extends BasePresenter<ISchoolMsg> {

    private MessageService messageService;

    private SchoolMsgDto mSchoolMsgDto;

    public SchoolMsgPresenter() {
        messageService = MessageModuleFactory.provideMessageService();
    }

    public void getSchoolMsg() {
        messageService.getSchoolMsg("1")
                .subscribe(new BaseSubscriber<SchoolMsgDto>(getView()) {
                    @Override
                    public void onNext(SchoolMsgDto data) {
                        // Kept so that addSchoolMsg can request the page after this one.
                        mSchoolMsgDto = data;
                        getView().showSchoolData(mSchoolMsgDto.getList());
                    }
                });
    }

    public void addSchoolMsg() {
        if (Helper.isEmpty(mSchoolMsgDto)) {
            getView().stopLoading();
            return;
        }
        // For example, stored page 1 requests "2". Each reply replaces the stored page, so
        // repeated calls move forward one page at a time.
        int pageNumber = mSchoolMsgDto.getPageNumber() + 1;
        messageService.getSchoolMsg(String.valueOf(pageNumber))
                .subscribe(new BaseSubscriber<SchoolMsgDto>(getView()) {
                    @Override
                    public void onNext(SchoolMsgDto data) {
                        mSchoolMsgDto = data;
                        getView().addSchoolData(mSchoolMsgDto.getList());
                    }
                });
    }

}
