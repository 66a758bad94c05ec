/*
 * Handles leaving a class for the class bean the view supplies. exitClass shows a loading state,
 * sends the class id to the classes service's exitClass call, and on a result posts a class-change
 * event and a lesson-list event before calling the view's exitSuccess.
 */
package com.cmcc.amazingclass.classes.presenter;

import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.event.ClassDataChangeEvent;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.module.ClassesService;
import com.cmcc.amazingclass.classes.presenter.view.IOrdinaryTeacherSetting;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * 普通老师班级设置
 */
public class OrdinaryTeacherSettingPresenter extends BasePresenter<IOrdinaryTeacherSetting> {

    private ClassesService classesService = ClassesModuleFactory.provideClassesService();

    /**
     * 退出班级
     */
    public void exitClass(){
        getView().showLoading();
        // The bean is read once and captured by the subscriber, so the posted event carries the
        // same bean whose id was sent.
        JoinClassBean classeBean = getView().getClassBean();
        classesService.exitClass(String.valueOf(classeBean.getId()))
                .subscribe(new BaseSubscriber<Boolean>(getView()){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The events are posted before exitSuccess, so other screens learn of the
                        // change first. Any value passed to onNext, true or false, leads to the
                        // same steps.
                        EventBusTool.postEvent(new ClassDataChangeEvent(classeBean));
                        EventBusTool.postEvent(new LessonListEvent());
                        getView().exitSuccess();
                    }
                });
    }
}
