/*
 * Saves a group's new name and member students, taken from the IEditGroup view, with a loading
 * indicator shown during the request. On success it posts a GroupListEvent so group lists reload
 * and then closes the screen. The returned Boolean is not inspected.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.GroupListEvent;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.IEditGroup;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class EditGroupPresenter extends BasePresenter<IEditGroup> {
    private LessonService lessonService = LessonModuleFactory.provideLessonService();

    public void editGroup() {
        getView().showLoading();
        lessonService.editGroup(getView().getGroupName(), getView().getGroupId(),
                getView().getStudentIds())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new GroupListEvent());
                        getView().finishAty();
                    }
                });
    }
}
