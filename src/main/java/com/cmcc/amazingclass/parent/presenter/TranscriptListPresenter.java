/*
 * Loads a student's transcripts one page at a time and lets the parent confirm one. getMarkList
 * fetches page "1" and replaces the list. It also stores the returned page in mDataDto, which
 * addMarkList reads to request the following page and append it. verifyTranscript only posts a
 * TranscriptListEvent on success and leaves reloading to whoever receives that event.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.cmcc.amazingclass.parent.event.TranscriptListEvent;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.ITranscriptList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class TranscriptListPresenter extends BasePresenter<ITranscriptList> {

    private ParentService parentService = ParentModuleFactory.provideParentService();
    /**
     * The last page received from the server; it is null until getMarkList succeeds and is the
     * only source of the next page number.
     */
    private ListDto mDataDto;

    public void getMarkList() {
        parentService.getTranscriptList(getView().getStudentId(), "1")
                .subscribe(new BaseSubscriber<ListDto<StudentTranscriptBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<StudentTranscriptBean> dto) {
                        if (Helper.isNotEmpty(dto)) {
                            mDataDto = dto;
                            getView().showMarkDataBean(dto.getList());
                        }
                    }
                });
    }

    public void addMarkList() {
        // Loading more before any first page has arrived just stops the view's loading indicator
        // and sends no request.
        if (Helper.isEmpty(mDataDto)) {
            getView().stopLoading();
            return;
        }
        // The next page is one past the last page received, e.g. after page 2 it requests "3". An
        // empty response leaves mDataDto unchanged, so the same page is requested again next time.
        int currentPage = mDataDto.getPageNumber() + 1;
        parentService.getTranscriptList(getView().getStudentId(), String.valueOf(currentPage))
                .subscribe(new BaseSubscriber<ListDto<StudentTranscriptBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<StudentTranscriptBean> dto) {
                        if (Helper.isNotEmpty(dto)) {
                            mDataDto = dto;
                            getView().addMarkDataBean(dto.getList());
                        }
                    }
                });
    }

    public void verifyTranscript(StudentTranscriptBean itemBean) {
        // The transcript is confirmed by its notice verify id, converted to a string, not by its
        // own id.
        parentService.verifyTranscript(String.valueOf(itemBean.getNoticeVerifyId()))
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean bean) {
                        TranscriptListEvent.post();
                    }
                });
    }
}
