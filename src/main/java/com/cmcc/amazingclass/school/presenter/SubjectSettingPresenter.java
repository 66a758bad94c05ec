/*
 * Loads a school's subject list into the view and creates new subjects. After each successful
 * creation the list is fetched again.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.ISubjectSetting;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SubjectSettingPresenter extends BasePresenter<ISubjectSetting> {

    private SchoolService schoolService = SchoolModuleFactory.provideSchoolService();

    /**
     * Reads the school id from the view and does not call showLoading, unlike createSubject.
     */
    public void getSchoolSubjectList() {
        schoolService.getSchoolSubjectList(getView().getSchoolId())
                .subscribe(new BaseSubscriber<List<SubjectBean>>(getView()) {
                    @Override
                    public void onNext(List<SubjectBean> subjectBeans) {
                        getView().showSubjectList(subjectBeans);
                    }
                });

    }

    public void createSubject(String name) {
        getView().showLoading();
        schoolService.createSubject(getView().getSchoolId(), name)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Any onNext triggers a fresh list fetch whatever the Boolean holds, so
                        // the new subject shows after the reload.
                        getSchoolSubjectList();

                        CustomToast.showSuccessToast("新增成功");
                    }
                });

    }
}
