/*
 * Loads schools near a coordinate one page at a time. getNearbySchools stores the coordinate,
 * requests page "1", keeps the returned ListDto and replaces the view's list. addNearbySchools
 * reuses the stored coordinate and the last response's page number to request the next page, then
 * appends the result. getNearbySchools must succeed first; until then addNearbySchools only stops
 * the view's loading.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.INearbySchool;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class NearbySchoolPresenter extends BasePresenter<INearbySchool> {

    /**
     * These start at zero and are set by getNearbySchools. addNearbySchools reads them instead of
     * taking arguments, so later pages always use the last searched location.
     */
    private double latitude = 0;
    private double longitude = 0;
    private SchoolService schoolService;
    /**
     * Holds the last page received, and its page number is the cursor for the next request. It is
     * null until the first load succeeds.
     */
    private ListDto<SchoolDataBean> mNearbySchoolDto;

    public NearbySchoolPresenter() {
        schoolService = SchoolModuleFactory.provideSchoolService();
    }

    public void getNearbySchools(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        getView().showLoading();
        schoolService.getNearbySchools(String.valueOf(latitude), String.valueOf(longitude), "1")
                .subscribe(new BaseSubscriber<ListDto<SchoolDataBean>>(getView()) {
            @Override
            public void onNext(ListDto<SchoolDataBean> dto) {
                mNearbySchoolDto = dto;
                getView().showSchoolList(NearbySchoolPresenter.this.mNearbySchoolDto.getList());
            }
        });
    }

    public void addNearbySchools() {
        // Before any successful load there is no page to continue from, so the view's loading is
        // stopped and no request is made.
        if (Helper.isNull(mNearbySchoolDto)) {
            getView().stopLoading();
            return;
        }
        int pageNumber = mNearbySchoolDto.getPageNumber();
        // Example: if the last response was page 2, "3" is requested. The cursor moves only when
        // onNext stores the new DTO, so if a load-more request gets no result, the next attempt
        // asks for the same page again.
        schoolService.getNearbySchools(String.valueOf(latitude), String.valueOf(longitude), String.valueOf(pageNumber + 1))
                .subscribe(new BaseSubscriber<ListDto<SchoolDataBean>>(getView()) {
            @Override
            public void onNext(ListDto<SchoolDataBean> dto) {
                mNearbySchoolDto = dto;
                getView().addSchoolList(mNearbySchoolDto.getList());
            }
        });
    }

}
