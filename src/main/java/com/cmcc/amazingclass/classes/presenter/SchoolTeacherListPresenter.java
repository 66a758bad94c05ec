/*
 * Loads the teachers listed for a class. getSchoolTeacherListByClass shows a loading state, passes
 * the view's string class id to the classes service, and hands the returned SchoolTeacherBean list
 * to the view unchanged.
 */
package com.cmcc.amazingclass.classes.presenter;

import com.cmcc.amazingclass.classes.bean.SchoolTeacherBean;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.module.ClassesService;
import com.cmcc.amazingclass.classes.presenter.view.ISchoolTeacherList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SchoolTeacherListPresenter extends BasePresenter<ISchoolTeacherList>{

    private ClassesService classesService = ClassesModuleFactory.provideClassesService();

    /**
     * The view must be attached before this call, since getView() supplies the loading state, the
     * class id and the subscriber's view.
     */
    public void getSchoolTeacherListByClass(){
        getView().showLoading();
        classesService.getSchoolTeacherListByClass(getView().getClassId())
                .subscribe(new BaseSubscriber<List<SchoolTeacherBean>>(getView()){
                    @Override
                    public void onNext(List<SchoolTeacherBean> teacherBeen) {
                        getView().showSchoolTeacherList(teacherBeen);
                    }
                });
    }
}
