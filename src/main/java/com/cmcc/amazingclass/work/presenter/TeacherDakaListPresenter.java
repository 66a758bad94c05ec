/*
 * Pages through the teacher's punch task list. refreshTeacherDakaList requests page 1 and stores
 * the returned ListDto. addTeacherDakaList uses the stored page number and total page count to
 * request the next page. Until one refresh has stored a non-empty page, loading more reports no
 * data and sends no request.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.work.bean.TeacherDakaListItem;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class TeacherDakaListPresenter extends BasePresenter<ITeacherDakaList> {
    private WorkService workService;
    /**
     * Holds the last non-empty page received and acts as the pagination cursor. It stays null
     * until the first such response.
     */
    private ListDto<TeacherDakaListItem> dakaListItemListDto;

    public TeacherDakaListPresenter(){
        this.workService = WorkModuleFactory.provideWorkService();
    }

    /**
     * Page numbers start at 1. An empty response leaves both the stored page and the view
     * untouched.
     */
    public void refreshTeacherDakaList() {
        workService.getTeacherDakaList(1)
                .subscribe(new BaseSubscriber<ListDto<TeacherDakaListItem>>(getView()) {
                    @Override
                    public void onNext(ListDto<TeacherDakaListItem> dakaListItemListDto) {
                        if (Helper.isNotEmpty(dakaListItemListDto)) {
                            TeacherDakaListPresenter.this.dakaListItemListDto = dakaListItemListDto;
                            getView().refreshTeacherDakaList(dakaListItemListDto.getList());
                        }
                    }
                });
    }

    /**
     * For example, a stored page 2 of 3 requests page 3, while a stored page 3 of 3 gives 4 > 3,
     * so the view stops loading and shows no more data without any request.
     */
    public void addTeacherDakaList() {
        if (Helper.isEmpty(this.dakaListItemListDto)) {
            getView().stopLoading();
            getView().completeNoData();
            return;
        } else {
            int pageNumber = this.dakaListItemListDto.getPageNumber() + 1;
            if (pageNumber > this.dakaListItemListDto.getTotalPage()) {
                getView().stopLoading();
                getView().completeNoData();
                return;
            }
            workService.getTeacherDakaList(pageNumber)
                    .subscribe(new BaseSubscriber<ListDto<TeacherDakaListItem>>(getView()) {
                        @Override
                        public void onNext(ListDto<TeacherDakaListItem> dakaListItemListDto) {
                            if (Helper.isNotEmpty(dakaListItemListDto)) {
                                // Replacing the stored ListDto advances the cursor. If the request
                                // emits nothing, the old page stays, and the next call asks for
                                // the same page again.
                                TeacherDakaListPresenter.this.dakaListItemListDto = dakaListItemListDto;
                                getView().addTeacherDakaList(dakaListItemListDto.getList());
                            }
                        }
                    });
        }
    }
}
