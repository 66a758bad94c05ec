/*
 * Creates a group from the name, student ids and scheme id that the ICreateGroup view supplies,
 * with a loading indicator shown during the request. On success it broadcasts a GroupListEvent so
 * group lists reload, and then closes the screen.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.GroupListEvent;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.ICreateGroup;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class CreateGroupPresenter  extends BasePresenter<ICreateGroup> {
    private LessonService lessonService = LessonModuleFactory.provideLessonService();

    public void createGroup() {
        getView().showLoading();
        lessonService.createGaroup(getView().getName(), getView().getStudentIds(), getView().getSchemeId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean result is not checked, so any successful emission counts as
                        // created.
                        EventBusTool.postEvent(new GroupListEvent());
                        getView().finishAty();
                    }
                });
    }
}
