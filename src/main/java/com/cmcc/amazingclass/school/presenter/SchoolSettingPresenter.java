/*
 * Lets a user leave their school: exitSchool shows loading, calls SchoolService.exitSchool and,
 * when the service emits, posts a LessonListEvent and then tells the view the exit succeeded.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.ISchoolSetting;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SchoolSettingPresenter extends BasePresenter<ISchoolSetting> {

    private SchoolService schoolService = SchoolModuleFactory.provideSchoolService();

    public void exitSchool() {
        getView().showLoading();
        schoolService.exitSchool().subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                // The lesson-list event is posted before exitSchoolSuccess, so it is sent even if
                // the view reacts by closing.
                EventBusTool.postEvent(new LessonListEvent());
                getView().exitSchoolSuccess();
            }
        });
    }

}
