/*
 * Fetches the subject list of the school whose id the view supplies and passes each emitted list
 * to the view unchanged.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.ISelectSubjectSecond;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SelectSubjectSecondPresenter extends BasePresenter<ISelectSubjectSecond> {

    private SchoolService schoolService = SchoolModuleFactory.provideSchoolService();

    public void getSubjectList() {
        // Unlike SelectSubjectPresenter, no showLoading is called before this request. The school
        // id is read from the view each time getSubjectList runs.
        schoolService.getSchoolSubjectList(getView().getSchoolId())
                .subscribe(new BaseSubscriber<List<SubjectBean>>(getView()) {
                    @Override
                    public void onNext(List<SubjectBean> subjectBeen) {
                        getView().showSubjectList(subjectBeen);
                    }
                });
    }
}
