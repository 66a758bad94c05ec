/*
 * Loads one class's details for the attached view. getClassDetail shows the loading state, asks
 * the classes service for the class whose id the view supplies, and hands the returned
 * JoinClassBean to showClassData. A view must be attached before the call, because getView() is
 * used at once.
 */
package com.cmcc.amazingclass.classes.presenter;

import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.module.ClassesService;
import com.cmcc.amazingclass.classes.presenter.view.IClassDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ClassDetailPresenter extends BasePresenter<IClassDetail> {

    private ClassesService classesService = ClassesModuleFactory.provideClassesService();

    public void getClassDetail(){
        getView().showLoading();
        classesService.getClassDetail(getView().getClassId())
                .subscribe(new BaseSubscriber<JoinClassBean>(getView()) {
                    @Override
                    public void onNext(JoinClassBean joinClassBean) {
                        getView().showClassData(joinClassBean);
                    }
                });
    }
}
