/*
 * Searches schools by name near a location and passes the list inside the returned ListDto to the
 * view. No showLoading is called before this request.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.ISearchSchool;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SearchSchoolPresenter extends BasePresenter<ISearchSchool> {

    private SchoolService schoolService = SchoolModuleFactory.provideSchoolService();

    public void searchSchool(String schoolName, double latitude, double longitude) {
        // The service takes latitude, then longitude, then name, with the name moved to the end.
        // String.valueOf turns a latitude of 39.9 into "39.9".
        schoolService.searchSchool(String.valueOf(latitude),
                String.valueOf(longitude), schoolName)
                .subscribe(new BaseSubscriber<ListDto<SchoolDataBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<SchoolDataBean> listDto) {
                        getView().showSchoolList(listDto.getList());
                    }
                });
    }
}
