/*
 * Lets the user pick a subject and join the view's school with it. getSchoolSubjectList fetches
 * the subjects through getSchoolSubjectList2 and shows them. joinSchool sends the school id and
 * the chosen subject id, and on success posts LessonListEvent and closes the screen.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.IJoinSchoolUserSubject;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class JoinSchoolUserSubjectPresenter extends BasePresenter<IJoinSchoolUserSubject> {

    private SchoolService schoolService;

    public JoinSchoolUserSubjectPresenter() {
        schoolService = SchoolModuleFactory.provideSchoolService();
    }

    public void getSchoolSubjectList() {
        getView().showLoading();
        // This calls getSchoolSubjectList2, a separate service method from the
        // getSchoolSubjectList used for the delete screen.
        schoolService.getSchoolSubjectList2(getView().getSchoolId())
                .subscribe(new BaseSubscriber<List<SubjectBean>>(getView()) {
            @Override
            public void onNext(List<SubjectBean> list) {
                getView().showSubjectList(list);
            }
        });
    }

    public void joinSchool(int subjectId) {
        // The subject id is sent as text, e.g. 7 becomes "7".
        schoolService.joinSchool(getView().getSchoolId(), String.valueOf(subjectId))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                EventBusTool.postEvent(new LessonListEvent());
                getView().finishAty();
            }
        });
    }

}
