/*
 * Loads the students of one group within a grouping scheme for an ISelectStudent view.
 * getStudentByGroup shows loading, reads the scheme id and the int group id from the view when it
 * is called, and passes the returned list straight to showStudentList.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.ISelectStudent;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SelectStudentPresenter extends BasePresenter<ISelectStudent> {

    private LessonService lessonService;

    public SelectStudentPresenter() {
        lessonService = LessonModuleFactory.provideLessonService();
    }

    public void getStudentByGroup(){
        getView().showLoading();
        lessonService.getStudentByGroup(getView().getSchemeId(),getView().getGroupId()).subscribe(new BaseSubscriber<List<StudentBean>>(getView()) {
            @Override
            public void onNext(List<StudentBean> beanList) {
                getView().showStudentList(beanList);
            }
        });
    }
}
