/*
 * Loads the teacher's study plans a page at a time. The first call requests page "1" and shows it;
 * each later call requests the page after the one last received and appends it. The last ListDto
 * is kept in mListDto as the current position.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ITeacherStudyPlanList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * 学习计划列表
 */

public class TeacherStudyPlanListPresenter extends BasePresenter<ITeacherStudyPlanList> {

    /**
     * Null until a first page arrives; a null response leaves it unchanged.
     */
    private ListDto mListDto;
    private WorkService workService = WorkModuleFactory.provideWorkService();

    public void getTeacherStudyPlanList() {
        workService.getTeacherStudyPlanList("1").subscribe(new BaseSubscriber<ListDto<WorkBean>>(getView()) {
            @Override
            public void onNext(ListDto<WorkBean> listDto) {
                if (listDto != null) {
                    mListDto = listDto;
                    getView().showStudyPlanList(mListDto.getList());

                }
            }
        });
    }

    public void addTeacherStudyPlanList() {
        // With no first page there is nothing to continue from, so the view's loading indicator is
        // stopped and no request is sent.
        if (mListDto == null) {
            getView().stopLoading();
            return;
        }
        // After page 3 the request is for "4"; the number is sent as a string.
        int pageNumber = mListDto.getPageNumber() + 1;
        workService.getTeacherStudyPlanList(String.valueOf(pageNumber)).subscribe(new BaseSubscriber<ListDto<WorkBean>>(getView()) {
            @Override
            public void onNext(ListDto<WorkBean> listDto) {
                if (listDto != null) {
                    // Only a non-null page moves the position forward, so after a null response
                    // the same page is asked for again.
                    mListDto = listDto;
                    getView().addStudyPlanList(mListDto.getList());
                }
            }
        });
    }

}
