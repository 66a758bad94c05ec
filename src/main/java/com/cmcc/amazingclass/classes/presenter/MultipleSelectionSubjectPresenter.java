/*
 * Loads the subjects available for a class number from the school module's service and hands the
 * list unchanged to the view's showSubjectList. It holds no state and no ClassesService, unlike
 * the other presenters in this package, and it shows no loading state before the request.
 */
package com.cmcc.amazingclass.classes.presenter;

import com.cmcc.amazingclass.classes.presenter.view.IMultipleSelectionSubject;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class MultipleSelectionSubjectPresenter extends BasePresenter<IMultipleSelectionSubject> {

    public void getSchoolSubjectList(String classNid) {
        SchoolModuleFactory.provideSchoolService().getSchoolSubjectList(classNid).subscribe(new BaseSubscriber<List<SubjectBean>>(getView()) {
            @Override
            public void onNext(List<SubjectBean> list) {
                getView().showSubjectList(list);
            }
        });
    }
}
