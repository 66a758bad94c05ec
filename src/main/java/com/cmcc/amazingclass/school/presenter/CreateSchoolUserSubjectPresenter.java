/*
 * Creates a school for the current user by passing the view-supplied group, area, school, contact
 * and region values straight to the school service. On success it posts a LessonListEvent so the
 * lesson list can reload, then closes the screen. Only onNext is overridden, so any other outcome
 * of the request is left to BaseSubscriber.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.ICreateSchoolUserSubject;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class CreateSchoolUserSubjectPresenter extends BasePresenter<ICreateSchoolUserSubject> {

    private SchoolService schoolService;

    public CreateSchoolUserSubjectPresenter() {
        // The service is obtained once per presenter and reused for every request this presenter
        // makes.
        schoolService = SchoolModuleFactory.provideSchoolService();
    }

    public void createSchool(String groupName, String groupType, String areaCode,
                             String schoolName, String mobile, String musterName, String relation,
                             String cityCode, String provinceCode) {
        schoolService.createSchool(groupName, groupType, areaCode, schoolName, mobile, musterName, relation, cityCode, provinceCode)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                EventBusTool.postEvent(new LessonListEvent());
                getView().finishAty();
            }
        });
    }

}
