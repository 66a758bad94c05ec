/*
 * Validates and saves a new name for the view's school. editSchoolName rejects an empty name
 * ("school name can't be empty") and one longer than 30 characters, without sending anything. It
 * then sends the name and, on success, posts a SchoolDataEvent carrying the new name and a
 * LessonListEvent before closing the screen.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.cmcc.amazingclass.school.event.SchoolDataEvent;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.IEditSchoolName;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class EditSchoolNamePresenter extends BasePresenter<IEditSchoolName> {

    private SchoolService schoolService;

    public EditSchoolNamePresenter() {
        schoolService = SchoolModuleFactory.provideSchoolService();
    }

    public void editSchoolName() {
        // final lets the anonymous subscriber capture the value, so the event publishes exactly
        // the name that was sent.
        final String name = getView().getSchoolName();
        if (Helper.isEmpty(name)) {
            getView().showMessage("学校名称不能为空");
            return;
        }
        // length() counts UTF-16 chars, so a 30-character name passes and a 31-character one is
        // rejected with "max 30 characters".
        if (name.length() > 30) {
            getView().showMessage("学校名称最长30个字");
            return;
        }
        // Loading is shown only after both checks pass, so rejected input never starts it.
        getView().showLoading();
        schoolService.editSchoolName(getView().getSchoolId(), name)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                SchoolDataEvent event = new SchoolDataEvent();
                event.setSchoolName(name);
                EventBusTool.postEvent(event);
                EventBusTool.postEvent(new LessonListEvent());
                getView().finishAty();
            }
        });
    }

}
