/*
 * Serves a class's student screen with two independent requests. getClassStudentList pulls the
 * students of the view's class, and getStuParent fetches the parents linked to one student id.
 * Each result list goes straight to the matching view method, and the two calls may run in any
 * order.
 */
package com.cmcc.amazingclass.classes.presenter;

import com.cmcc.amazingclass.classes.bean.ClassStudentBean;
import com.cmcc.amazingclass.classes.bean.StudentParentBean;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.module.ClassesService;
import com.cmcc.amazingclass.classes.presenter.view.IClassStudent;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class ClassStudentPresenter extends BasePresenter<IClassStudent> {


    private ClassesService classesService = ClassesModuleFactory.provideClassesService();

    public void getClassStudentList() {
        // The student list comes from the lesson module's service, not from the classesService
        // held in the field.
        LessonModuleFactory.provideLessonService().getClassStudentList(getView().getClassId())
                .subscribe(new BaseSubscriber<List<ClassStudentBean>>(getView()) {
                    @Override
                    public void onNext(List<ClassStudentBean> classStudentBeans) {
                        getView().showStudentList(classStudentBeans);
                    }
                });
    }

    public void getStuParent(long id) {
        // The numeric id is sent as its decimal string, e.g. 42 becomes "42".
        classesService.getStuParent(String.valueOf(id))
                .subscribe(new BaseSubscriber<List<StudentParentBean>>(getView()) {
                    @Override
                    public void onNext(List<StudentParentBean> studentParentBeans) {
                        getView().showStuParent(studentParentBeans);
                    }
                });
    }
}
