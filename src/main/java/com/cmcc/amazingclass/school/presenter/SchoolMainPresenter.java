/*
 * Loads the summary data of the view's school and hands the SchoolDataBean to the view.
 * getSchoolData shows loading first and reads the school id from the view on each call.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.ISchoolMain;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SchoolMainPresenter extends BasePresenter<ISchoolMain> {

    private SchoolService schoolService;

    public SchoolMainPresenter() {
        schoolService = SchoolModuleFactory.provideSchoolService();
    }

    public void getSchoolData() {
        getView().showLoading();
        // Only onNext is overridden, so hiding the loading indicator and handling failure are left
        // to BaseSubscriber.
        schoolService.getSchoolData(getView().getSchoolId())
                .subscribe(new BaseSubscriber<SchoolDataBean>(getView()) {
            @Override
            public void onNext(SchoolDataBean schoolDataBean) {
                getView().showSchoolData(schoolDataBean);
            }
        });
    }

}
