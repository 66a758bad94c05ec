/*
 * Fetches the details of the school whose id the view supplies and passes the SchoolDetailDto to
 * the view for display.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.SchoolDetailDto;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.IJoinSchool;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class JoinSchoolPresenter extends BasePresenter<IJoinSchool> {

    private SchoolService schoolService;

    public JoinSchoolPresenter() {
        schoolService = SchoolModuleFactory.provideSchoolService();
    }

    public void schoolInfo() {
        // No loading indicator is shown before this request, and only onNext is handled.
        schoolService.schooInfo(getView().getSchoolId())
                .subscribe(new BaseSubscriber<SchoolDetailDto>(getView()) {
            @Override
            public void onNext(SchoolDetailDto schoolDetailDto) {
                getView().showSchoolInfo(schoolDetailDto);
            }
        });
    }

}
