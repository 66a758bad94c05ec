/*
 * Loads teacher notices a page at a time. The first load shows loading, asks for page "1" and
 * shows that list. Each later call asks for the page after the one last received and appends it,
 * using the ListDto kept in mListDto to know where it stands.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ITeacherNotifyList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * Describe:通知
 */

public class TeacherNotifyListPresenter extends BasePresenter<ITeacherNotifyList> {

    /**
     * Last page received; stays null until a first load delivers a non-null result.
     */
    private ListDto mListDto;
    private WorkService workService = WorkModuleFactory.provideWorkService();



    public void getTeacherNotifyList() {
        getView().showLoading();
        workService.getTeacherNotifyList("1").subscribe(new BaseSubscriber<ListDto<WorkBean>>(getView()) {
            @Override
            public void onNext(ListDto<WorkBean> listDto) {
                if (listDto != null){
                mListDto = listDto;
                getView().showNotifyList(mListDto.getList());
                }
            }
        });
    }

    public void addTeacherNotifyList(){
        // Without a first page there is no page number to continue from, so loading is stopped and
        // nothing is requested.
        if (mListDto == null){
            getView().stopLoading();
            return;
        }
        // If the last response reported page 2, the request is for "3".
        int pageNumber = mListDto.getPageNumber() + 1;
        workService.getTeacherNotifyList(String.valueOf(pageNumber)).subscribe(new BaseSubscriber<ListDto<WorkBean>>(getView()) {
            @Override
            public void onNext(ListDto<WorkBean> listDto) {
                if (listDto != null){
                    // A null response leaves mListDto as it was, so the next call asks for the
                    // same page again.
                    mListDto = listDto;
                    getView().addNotifyList(mListDto.getList());
                }
            }
        });
    }

}
