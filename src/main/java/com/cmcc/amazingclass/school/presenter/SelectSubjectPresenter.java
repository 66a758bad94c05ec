/*
 * Shows loading, then loads the default subject list from SchoolService.getDefaultSubjectList and
 * passes each emitted list to the view unchanged.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.ISelectSubject;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SelectSubjectPresenter extends BasePresenter<ISelectSubject> {

    private SchoolService schoolService = SchoolModuleFactory.provideSchoolService();

    public void getSubjectList() {
        getView().showLoading();
        // No school id is sent, so this list does not depend on the view's school;
        // SelectSubjectSecondPresenter fetches a school's own list instead.
        schoolService.getDefaultSubjectList().subscribe(new BaseSubscriber<List<SubjectBean>>(getView()) {
            @Override
            public void onNext(List<SubjectBean> subjectBeen) {
                getView().showSubjectList(subjectBeen);
            }
        });
    }

}
