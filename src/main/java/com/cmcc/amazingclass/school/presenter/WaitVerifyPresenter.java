/*
 * Loads a school's details for the view, submits a request to join that school with a role, and
 * exits the school. After a successful join or exit it posts a LessonListEvent. None of the three
 * requests calls showLoading.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.SchoolDetailDto;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.IWaitVerify;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class WaitVerifyPresenter extends BasePresenter<IWaitVerify> {

    private SchoolService schoolService;

    public WaitVerifyPresenter() {
        this.schoolService = SchoolModuleFactory.provideSchoolService();
    }

    public void schoolInfo() {
        schoolService.schooInfo(getView().getSchoolId())
                .subscribe(new BaseSubscriber<SchoolDetailDto>(getView()) {
                    @Override
                    public void onNext(SchoolDetailDto schoolDetailDto) {
                        getView().showSchoolInfo(schoolDetailDto);
                    }
                });
    }

    /**
     * The role is sent as a decimal string; for example, 2 becomes "2". Any onNext posts the event
     * and then shows the message, whatever the Boolean holds.
     */
    public void joinSchool(int schoolRole) {
        schoolService.joinSchool(getView().getSchoolId(), String.valueOf(schoolRole))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new LessonListEvent());
                        getView().showMessage("申请成功");
                    }
                });
    }

    public void exitSchool() {
        // Takes no school id from the view. On success it posts the event before finishing the
        // screen.
        schoolService.exitSchool()
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new LessonListEvent());
                        getView().finishAty();
                    }
                });
    }
}
