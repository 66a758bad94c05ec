/*
 * Pages through school notices for the view's student. The first call asks for page "1" and
 * replaces the list. Each later call asks for the page after the last one received and appends it.
 * mDto holds that last page, which links the two calls.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.cmcc.amazingclass.parent.event.SchoolNotifyListEvent;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.ISchoolNotifyList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SchoolNotifyListPresenter extends BasePresenter<ISchoolNotifyList> {
    private ParentService parentService = ParentModuleFactory.provideParentService();
    /**
     * Last page received. Null until the first load succeeds, and never reset to null after that.
     */
    private ListDto<SchoolNotifyBean> mDto;

    public void getSchoolNotifyList() {
        parentService
                .getSchoolNotifyList("1", getView().getStudentId())
                .subscribe(new BaseSubscriber<ListDto<SchoolNotifyBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<SchoolNotifyBean> schoolNotifyBeanList) {
                        // A null response leaves mDto unchanged, so the next page request asks for
                        // the same page again.
                        if (schoolNotifyBeanList != null) {
                            mDto = schoolNotifyBeanList;
                            getView().showSchoolNotifyList(schoolNotifyBeanList.getList());
                        }
                    }
                });
    }

    public void addSchoolNotifyList() {
        // If nothing has loaded yet there is no page number to go on, so the pending loading state
        // is closed and nothing is requested.
        if (mDto == null) {
            getView().stopLoading();
            return;
        }
        parentService
                .getSchoolNotifyList(String.valueOf(mDto.getPageNumber() + 1), getView().getStudentId())
                .subscribe(new BaseSubscriber<ListDto<SchoolNotifyBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<SchoolNotifyBean> schoolNotifyBeanList) {
                        if (schoolNotifyBeanList != null) {
                            mDto = schoolNotifyBeanList;
                            getView().addSchoolNotifyList(schoolNotifyBeanList.getList());
                        }
                    }
                });
    }

    public void verifySchoolNotify(int id) {
        getView().showLoading();
        // This only confirms on the server and posts SchoolNotifyListEvent; the list itself is not
        // refreshed here.
        parentService.verifySchoolNotify(String.valueOf(id))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new SchoolNotifyListEvent());
                    }
                });
    }
}
