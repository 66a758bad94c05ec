/*
 * Loads the students of the class whose id the view supplies, converting that id to a string for
 * the lesson service, and passes the returned list to the view after showing a loading state.
 */
package com.cmcc.amazingclass.honour.presenter;

import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.honour.presenter.view.ISelectStudent;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SelectStudentPresenter extends BasePresenter<ISelectStudent> {
    public void getStudentList() {
        getView().showLoading();
        LessonModuleFactory.provideLessonService()
                .getStudentList(String.valueOf(getView().getClassId()))
                .subscribe(new BaseSubscriber<List<StudentBean>>(getView()) {
                    @Override
                    public void onNext(List<StudentBean> studentBeans) {
                        getView().showStudentList(studentBeans);
                    }
                });
    }
}
