/*
 * Pages through the elective courses for a student. refreshSelects loads page 1 and replaces the
 * view's data. addSelects loads the next page and appends it. It stops early, telling the view
 * there is no more data, when nothing has been loaded yet or the next page would pass the total
 * page count.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.SelectCourseBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.ISelectCourse;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SelectCoursePresenter extends BasePresenter<ISelectCourse> {
    private ParentService parentService = ParentModuleFactory.provideParentService();
    /**
     * Holds the last page received. refreshSelects stores any reply, while addSelects stores only
     * non-empty ones. The stored page drives both the next page number and the end check.
     */
    private ListDto<SelectCourseBean> selectCourseItemBeanListDto;

    public void refreshSelects() {
        parentService.getSelectCoursesList(getView().getStuId(),1).subscribe(new BaseSubscriber<ListDto<SelectCourseBean>>(getView()) {
            @Override
            public void onNext(ListDto<SelectCourseBean> selectCourseItemBeanListDto1) {
                selectCourseItemBeanListDto = selectCourseItemBeanListDto1;
                getView().refreshDatas(selectCourseItemBeanListDto1.getList());
            }
        });
    }

    public void addSelects() {
        // With no page loaded there is no page number to continue from, so the view is stopped and
        // marked as having no more data.
        if (Helper.isEmpty(selectCourseItemBeanListDto)) {
            getView().stopLoading();
            getView().completeNoData();
            return;
        }
        int selectCourseItemBeanListDtoPageNumber = selectCourseItemBeanListDto.getPageNumber() + 1;
        // For example, with pageNumber 3 and totalPage 3, the next page 4 exceeds the total, so no
        // request is made and completeNoData is called.
        if (selectCourseItemBeanListDtoPageNumber > selectCourseItemBeanListDto.getTotalPage()) {
            getView().stopLoading();
            getView().completeNoData();
            return;
        }
        parentService.getSelectCoursesList(getView().getStuId(), selectCourseItemBeanListDtoPageNumber).subscribe(new BaseSubscriber<ListDto<SelectCourseBean>>(getView()) {
            @Override
            public void onNext(ListDto<SelectCourseBean> selectCourseItemBeanListDto1) {
                if (Helper.isNotEmpty(selectCourseItemBeanListDto1)) {
                    selectCourseItemBeanListDto = selectCourseItemBeanListDto1;
                    getView().addDatas(selectCourseItemBeanListDto1.getList());
                }
            }
        });
    }
}
