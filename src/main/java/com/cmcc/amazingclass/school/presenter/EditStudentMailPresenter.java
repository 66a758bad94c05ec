/*
 * Drives the screen that sends a mail to students. getGradeList loads the grade list the view uses
 * for picking recipients, and getSendStudentMailNum fetches a number shown through
 * showSendStudentMailNum. sendStudentMail checks the content and then the recipients, joins the
 * recipients with commas and sends. On success it posts StudentMailListEvent, closes the screen
 * and shows the toast "sent successfully".
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.school.bean.dto.SchoolGradeDto;
import com.cmcc.amazingclass.school.event.StudentMailListEvent;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.IEditStudentMail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class EditStudentMailPresenter extends BasePresenter<IEditStudentMail> {

    private SchoolService schoolService;

    public EditStudentMailPresenter() {
        schoolService = SchoolModuleFactory.provideSchoolService();
    }

    public void getGradeList() {
        getView().showLoading();
        // This request and getSendStudentMailNum take no arguments from the view, unlike the other
        // requests here, which pass a school id.
        schoolService.getGradeList().subscribe(new BaseSubscriber<SchoolGradeDto>(getView()) {
            @Override
            public void onNext(SchoolGradeDto schoolGradeDto) {
                getView().showSchoolGradeList(schoolGradeDto);
            }
        });
    }

    public void getSendStudentMailNum() {
        // This request shows no loading indicator of its own.
        schoolService.getSendStudentMailNum().subscribe(new BaseSubscriber<Integer>(getView()) {
            @Override
            public void onNext(Integer integer) {
                getView().showSendStudentMailNum(integer);
            }
        });
    }

    public void sendStudentMail() {
        // Content is checked first, so with no content and no recipients the user sees only
        // "nothing to publish". Each check returns early, before any request or loading indicator.
        String content = getView().getContent();
        if (Helper.isEmpty(content)) {
            getView().showMessage("没有内容不可发布");
            return;
        }

        List receiveTeacherBeans = getView().getReceiveTeacherBeans();
        // With content present but no recipient chosen, the user is asked to choose a receiver and
        // nothing is sent.
        if (Helper.isEmpty(receiveTeacherBeans)) {
            getView().showMessage("请选择接收人");
            return;
        }

        String receiveIds = StringUtils.appendComma(receiveTeacherBeans);

        getView().showLoading();
        schoolService.sendStudentMail(content, receiveIds)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                EventBusTool.postEvent(new StudentMailListEvent());
                getView().finishAty();
                // The toast goes through CustomToast rather than the view, and is issued after
                // finishAty has been called.
                CustomToast.showSuccessToast("发送成功");
            }
        });
    }

}
