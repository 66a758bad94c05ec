/*
 * Manages the teachers of one class: it lists them, removes one, or lets the current user leave
 * the class, always using the class id the view reports. After a removal or exit succeeds, a
 * LessonListEvent is posted on the event bus so lesson lists elsewhere can reload. The screen then
 * either closes or fetches the teacher list again.
 */
package com.cmcc.amazingclass.classes.presenter;

import com.cmcc.amazingclass.classes.bean.ClassDetailTeacherBean;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.module.ClassesService;
import com.cmcc.amazingclass.classes.presenter.view.IClassTeacher;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class ClassTeacherPresenter extends BasePresenter<IClassTeacher> {


    private ClassesService classesService = ClassesModuleFactory.provideClassesService();

    public void getClassTeachers() {
        classesService.getClassTeachers(getView().getClassId())
                .subscribe(new BaseSubscriber<List<ClassDetailTeacherBean>>(getView()) {
                    @Override
                    public void onNext(List<ClassDetailTeacherBean> classSubjectBeans) {
                        getView().showClassSubjectList(classSubjectBeans);
                    }
                });
    }

    public void deleteClassTeacher(final int teacherId) {
        // teacherId + "" passes the int as its string form, e.g. 7 becomes "7".
        classesService.deleteClassTeacher(getView().getClassId(), teacherId + "")
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new LessonListEvent());
                        // Compares as strings with the cached user id. Removing oneself closes the
                        // page, while removing anyone else runs getClassTeachers again so the
                        // shown list loses that entry.
                        if (String.valueOf(teacherId).equals(UserCacheUtils.getUserId())) {//这是自己
                            getView().finishAty();
                        } else {
                            getClassTeachers();//其他的就正常刷新页面
                        }
                    }
                });
    }

    //退出班级
    public void exitClass() {
        // Leaving always posts the lesson event and then closes the page, with no list refresh.
        classesService.exitClass(getView().getClassId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new LessonListEvent());
                        getView().finishAty();
                    }
                });
    }
}
