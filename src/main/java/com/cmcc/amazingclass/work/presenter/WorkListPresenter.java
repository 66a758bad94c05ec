/*
 * Drives the work list screen: paged work items, the teacher's unchecked honours and a list of
 * adverts. loadWorkList fetches page "1" and stores it in workDto, and addWorkList continues from
 * workDto's page number and appends. The honours come from the honour module's service, the rest
 * from the work service.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.honour.bean.UnCheckHonorsBean;
import com.cmcc.amazingclass.honour.module.HonourModuleFactory;
import com.cmcc.amazingclass.work.bean.WorkAdvertBean;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.IWorkList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

/**
 * 功能描述：作业列表
 */
public class WorkListPresenter extends BasePresenter<IWorkList> {

    private WorkService workService = WorkModuleFactory.provideWorkService();
    /**
     * Last page received; drives the next page number and stays null until loadWorkList delivers a
     * result.
     */
    private ListDto<WorkBean> workDto;


    public void loadWorkList() {
        workService.getWorkList("1")
                .subscribe(new BaseSubscriber<ListDto<WorkBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<WorkBean> workBeanListDto) {
                        // The first page is stored as given, and its list is shown through
                        // showWorkList.
                        workDto = workBeanListDto;
                        getView().showWorkList(workBeanListDto.getList());
                    }
                });
    }

    public void addWorkList() {
        // With no first page there is nothing to continue from, so the loading indicator is
        // stopped and no request is made.
        if (Helper.isEmpty(workDto)) {
            getView().stopLoading();
            return;
        }
        // If workDto holds page 2, the request is for "3".
        int pageNumber = workDto.getPageNumber() + 1;
        workService.getWorkList(String.valueOf(pageNumber))
                .subscribe(new BaseSubscriber<ListDto<WorkBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<WorkBean> workBeanListDto) {
                        // An empty page leaves workDto unchanged, so the next call asks for the
                        // same page number again.
                        if (Helper.isNotEmpty(workBeanListDto)
                                && Helper.isNotEmpty(workBeanListDto.getList())) {
                            workDto = workBeanListDto;
                            getView().addWorkList(workBeanListDto.getList());
                        }
                    }
                });
    }

    public void getTeacherUnCheckHonors() {
        // Uses the honour module's service rather than workService, and passes the bean to the
        // view as it arrives.
        HonourModuleFactory.provideClassesService().getTeacherUnCheckHonors()
                .subscribe(new BaseSubscriber<UnCheckHonorsBean>(getView()) {

                    @Override
                    public void onNext(UnCheckHonorsBean unCheckHonorsBean) {
                        getView().showUnCheckHonors(unCheckHonorsBean);
                    }

                });
    }

    public void getAdvertList() {
        workService.getAdvertList().subscribe(new BaseSubscriber<List<WorkAdvertBean>>(getView()) {
            @Override
            public void onNext(List<WorkAdvertBean> workAdvertBeans) {
                // When Helper reports no adverts, the view is not called.
                if (Helper.isNotEmpty(workAdvertBeans)) {
                    getView().showAdvertList(workAdvertBeans);
                }
            }
        });
    }
}
