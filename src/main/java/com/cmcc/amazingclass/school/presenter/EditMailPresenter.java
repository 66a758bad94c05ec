/*
 * Fetches the teachers who can receive a school mail and sends a mail to the chosen ones.
 * getTeacherList hands the whole ReceiveTeacherDto to the view so it can offer recipients.
 * sendMail reads the selection and content back from the view and joins the recipients into one
 * comma-separated string. It sends that string with the school id, and on success posts
 * MailListEvent and closes the screen.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.dto.ReceiveTeacherDto;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.school.event.MailListEvent;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.IEditMail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class EditMailPresenter extends BasePresenter<IEditMail> {

    private SchoolService schoolService;

    public EditMailPresenter() {
        schoolService = SchoolModuleFactory.provideSchoolService();
    }

    public void getTeacherList() {
        // The loading indicator is shown before the request, and onNext here does not hide it.
        getView().showLoading();
        schoolService.receiveTeacherList(getView().getSchoolId())
                .subscribe(new BaseSubscriber<ReceiveTeacherDto>(getView()) {
            @Override
            public void onNext(ReceiveTeacherDto dto) {
                getView().showReceiveTeacher(dto);
            }
        });
    }

    public void sendMail() {
        getView().showLoading();
        List receiveTeacherBeans = getView().getReceiveTeacherBeans();
        // The service takes recipients as one comma-joined string built by StringUtils.appendComma
        // rather than as a list.
        String receiveIds = StringUtils.appendComma(receiveTeacherBeans);
        schoolService.sendMail(getView().getSchoolId(), getView().getContent(), receiveIds)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                EventBusTool.postEvent(new MailListEvent());
                getView().finishAty();
            }
        });
    }

}
