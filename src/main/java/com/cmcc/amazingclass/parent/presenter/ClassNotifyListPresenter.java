/*
 * Pages through class notices for the view's student id. mDataDto holds the last non-empty page.
 * getNotifyList requests page "1" and replaces the list. addNotifyList requests that page's number
 * plus one and appends it. verifyNotice here only posts ClassNotifyListEvent and does not change
 * the bean itself.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.event.ClassNotifyListEvent;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IClassNotifyList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ClassNotifyListPresenter extends BasePresenter<IClassNotifyList> {

    private ParentService parentService = ParentModuleFactory.provideParentService();
    /**
     * Null until a non-empty page arrives. Unlike the album feed, an empty response does not
     * overwrite it, so the last page number is kept.
     */
    private ListDto<ParentDataBean> mDataDto;

    public void getNotifyList() {
        parentService.getClassNotifyList(getView().getStudentId(), "1").subscribe(new BaseSubscriber<ListDto<ParentDataBean>>(getView()) {
            @Override
            public void onNext(ListDto<ParentDataBean> workSubmitDtoSummary) {
                if (Helper.isNotEmpty(workSubmitDtoSummary)) {
                    mDataDto = workSubmitDtoSummary;
                    getView().showNotifyDataBean(mDataDto.getList());
                }

            }

        });
    }

    public void addNotifyList() {
        // Nothing has loaded yet, so only the loading indicator is stopped.
        if (Helper.isEmpty(mDataDto)) {
            getView().stopLoading();
            return;
        }
        // For example, a stored pageNumber of 1 requests page "2".
        int next = mDataDto.getPageNumber() + 1;
        parentService.getClassNotifyList(getView().getStudentId(), String.valueOf(next)).subscribe(new BaseSubscriber<ListDto<ParentDataBean>>(getView()) {
            @Override
            public void onNext(ListDto<ParentDataBean> workSubmitDtoSummary) {
                if (Helper.isNotEmpty(workSubmitDtoSummary)) {
                    // Replaced only when the response is non-empty, so the next load continues
                    // from this page.
                    mDataDto = workSubmitDtoSummary;
                    getView().addNotifyDataBean(workSubmitDtoSummary.getList());
                }

            }

        });
    }

    public void verifyNotice(ParentDataBean workData) {
        parentService.verifyNotice(String.valueOf(workData.getHmId()), String.valueOf(workData.getStuId()))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The list is refreshed through the event, which this screen presumably
                        // listens for, instead of editing the bean locally.
                        ClassNotifyListEvent.post();
                    }
                });
    }

}
