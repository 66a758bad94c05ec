/*
 * Requests the students already created in the ICreateStudent view's class and passes the list
 * straight to the view for display.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.ICreateStudent;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class CreateStudentPresenter extends BasePresenter<ICreateStudent> {
    private LessonService lessonService = LessonModuleFactory.provideLessonService();
    private boolean isCreateSteudentSuccess = false;

    /**
     * 获取已创建的学生列表
     */
    public void getStudentList() {
        // The class id is read from the view at call time, and the returned list is shown without
        // an emptiness check.
        lessonService.getStudentList(getView().getClassId())
                .subscribe(new BaseSubscriber<List<StudentBean>>(getView()) {
                    @Override
                    public void onNext(List<StudentBean> studentBeans) {
                        getView().showStudentList(studentBeans);
                    }
                });
    }

}
