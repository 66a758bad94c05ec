/*
 * Loads the teacher's transcripts a page at a time. The first load shows loading, requests page
 * "1" and shows it. Each later call requests the page after the one stored in mListDto and appends
 * it, so paging depends on the first load having succeeded.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ITeacherTranscriptList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class TeacherTranscriptListPresenter extends BasePresenter<ITeacherTranscriptList> {

    /**
     * Last page received; null until a first non-null response arrives.
     */
    private ListDto mListDto;
    private WorkService workService = WorkModuleFactory.provideWorkService();


    public void getTeacherTranscriptList() {
        getView().showLoading();
        workService.getTeacherTranscriptList("1").subscribe(new BaseSubscriber<ListDto<WorkBean>>(getView()) {
            @Override
            public void onNext(ListDto<WorkBean> listDto) {
                if (listDto != null) {
                    mListDto = listDto;
                    getView().showTranscripList(mListDto.getList());

                }
            }
        });
    }

    public void addTeacherTranscriptList() {
        // Without a stored page there is no number to continue from, so loading is stopped and no
        // request is made.
        if (mListDto == null) {
            getView().stopLoading();
            return;
        }
        // A stored page number of 1 leads to a request for "2".
        int pageNumber = mListDto.getPageNumber() + 1;
        workService.getTeacherTranscriptList(String.valueOf(pageNumber)).subscribe(new BaseSubscriber<ListDto<WorkBean>>(getView()) {
            @Override
            public void onNext(ListDto<WorkBean> listDto) {
                if (listDto != null) {
                    // A null response leaves the stored page unchanged, so the next call repeats
                    // the same page number.
                    mListDto = listDto;
                    getView().addTranscripList(mListDto.getList());
                }
            }
        });
    }

}
