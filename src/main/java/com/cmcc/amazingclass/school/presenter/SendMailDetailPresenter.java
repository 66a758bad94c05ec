/*
 * Backs the detail screen of a sent mail: it loads who has viewed and confirmed the mail, deletes
 * the mail, or sends a reminder. Every call reads the mail id from the view. getMailVerify
 * reshapes the returned MailVerifyDto into two sectioned lists for showListData. deleteSendMail
 * posts a MailListEvent before closing the screen, and sendMailNotify tells the view it finished
 * before showing a success message.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.ReceiveTeacherBean;
import com.cmcc.amazingclass.common.bean.dto.MailVerifyDto;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.school.event.MailListEvent;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.ISendMailDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

public class SendMailDetailPresenter extends BasePresenter<ISendMailDetail> {

    private SchoolService schoolService = SchoolModuleFactory.provideSchoolService();

    public void getMailVerify() {
        getView().showLoading();
        schoolService.getMailVerify(getView().getMailId()).subscribe(new BaseSubscriber<MailVerifyDto>(getView()) {
            @Override
            public void onNext(MailVerifyDto verifyDto) {
                // When Helper.isEmpty judges the result empty, nothing is passed to the view.
                if (Helper.isEmpty(verifyDto)) {
                    return;
                }
                // 按查看状态分组，每组前加标题项
                List<ReceiveTeacherBean> unCheck = new ArrayList<>();
                if (Helper.isNotEmpty(verifyDto.getUnCheck())) {
                    ReceiveTeacherBean checkTitle = new ReceiveTeacherBean();
                    checkTitle.setItemType(0);
                    checkTitle.setUserName("未查看(" + verifyDto.getUnCheck().size() + ")");
                    unCheck.add(checkTitle);
                    unCheck.addAll(verifyDto.getUnCheck());
                }

                if (Helper.isNotEmpty(verifyDto.getChecked())) {
                    ReceiveTeacherBean checkTitle = new ReceiveTeacherBean();
                    checkTitle.setItemType(0);
                    checkTitle.setUserName("已查看(" + verifyDto.getChecked().size() + ")");
                    unCheck.add(checkTitle);
                    unCheck.addAll(verifyDto.getChecked());
                }

                // 按确认状态分组，每组前加标题项
                List<ReceiveTeacherBean> unVerify = new ArrayList<>();
                if (Helper.isNotEmpty(verifyDto.getUnVerify())) {
                    ReceiveTeacherBean unVerifyTitle = new ReceiveTeacherBean();
                    unVerifyTitle.setItemType(0);
                    unVerifyTitle.setUserName("未确认(" + verifyDto.getUnVerify().size() + ")");
                    unVerify.add(unVerifyTitle);
                    unVerify.addAll(verifyDto.getUnVerify());
                }

                if (Helper.isNotEmpty(verifyDto.getVerifyed())) {
                    ReceiveTeacherBean unVerifyTitle = new ReceiveTeacherBean();
                    unVerifyTitle.setItemType(0);
                    unVerifyTitle.setUserName("已确认(" + verifyDto.getVerifyed().size() + ")");
                    unVerify.add(unVerifyTitle);
                    unVerify.addAll(verifyDto.getVerifyed());
                }
                // A final type-0 row with a blank user name is appended to the confirmation list
                // even when both confirmation groups are empty, so that list always holds at least
                // this row.
                ReceiveTeacherBean verifyTitle = new ReceiveTeacherBean();
                verifyTitle.setItemType(0);
                verifyTitle.setUserName("");
                unVerify.add(verifyTitle);
                getView().showListData(unCheck, unVerify);
            }
        });
    }

    /**
     * 删除邮件
     */
    public void deleteSendMail() {
        getView().showLoading();
        schoolService.deleteSendMail(getView().getMailId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                // The mail-list event is posted before finishAty, so it goes out while this screen
                // is still open.
                EventBusTool.postEvent(new MailListEvent());
                getView().finishAty();
            }
        });
    }

    public void sendMailNotify() {
        getView().showLoading();
        schoolService.sendMailNotify(getView().getMailId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getView().sendMailNotifyFinish();
                getView().showMessage("一键提醒成功");
            }
        });
    }

}
