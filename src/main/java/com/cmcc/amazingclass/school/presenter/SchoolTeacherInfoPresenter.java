/*
 * Drives the teacher-detail screen: it loads one teacher's data and applies role changes or
 * deletion for that teacher. Every request reads the teacher id from the view at call time, and
 * the role changes also read the school id. Each request shows loading before subscribing through
 * a BaseSubscriber bound to the view. Each successful change posts a TeacherListEvent and then
 * closes the screen via finishAty, so the event is out before the screen goes.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.TeacherBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.school.event.TeacherListEvent;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.ISchoolTeacherInfo;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SchoolTeacherInfoPresenter extends BasePresenter<ISchoolTeacherInfo> {

    private SchoolService schoolService = SchoolModuleFactory.provideSchoolService();

    public void getTeacherData() {
        getView().showLoading();
        schoolService.getTeacherData(getView().getTeacherId()).subscribe(new BaseSubscriber<TeacherBean>(getView()) {
            @Override
            public void onNext(TeacherBean teacherBean) {
                // When Helper.isEmpty judges the returned teacher empty, the method returns
                // without calling showTeacherInfo, leaving the view as it was.
                if (Helper.isEmpty(teacherBean)) {
                    return;
                }
                getView().showTeacherInfo(teacherBean);
            }
        });
    }

    public void setSuperManager() {
        getView().showLoading();
        schoolService.setSuperManager(getView().getSchoolId(), getView().getTeacherId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                // Unlike setManager, cleanManager and deleteTeacher, this posts a TeacherListEvent
                // constructed with true.
                EventBusTool.postEvent(new TeacherListEvent(true));
                getView().finishAty();
            }
        });
    }

    public void setManager() {
        getView().showLoading();
        schoolService.setManager(getView().getSchoolId(), getView().getTeacherId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                EventBusTool.postEvent(new TeacherListEvent());
                getView().finishAty();
            }
        });
    }

    public void cleanManager() {
        getView().showLoading();
        schoolService.cleanManager(getView().getSchoolId(), getView().getTeacherId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                EventBusTool.postEvent(new TeacherListEvent());
                getView().finishAty();
            }
        });
    }

    public void deleteTeacher() {
        getView().showLoading();
        // Deletion sends only the teacher id, not the school id the role changes use.
        schoolService.deleteTeacher(getView().getTeacherId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                EventBusTool.postEvent(new TeacherListEvent());
                getView().finishAty();
            }
        });
    }



}
