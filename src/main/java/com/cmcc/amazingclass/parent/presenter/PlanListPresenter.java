/*
 * Loads a student's plan list one page at a time. getPlanList requests page "1" and replaces what
 * the view shows. addPlanList requests the page after the last one received and appends it. Both
 * keep the reply in mDataDto, the only paging state, so addPlanList needs an earlier successful
 * load.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IPlanList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class PlanListPresenter extends BasePresenter<IPlanList> {
    private ParentService parentService = ParentModuleFactory.provideParentService();
    /**
     * Holds the last page received and stays null until a load succeeds; its page number decides
     * which page addPlanList asks for next.
     */
    private ListDto mDataDto;

    /**
     * 刷新数据
     */
    public void getPlanList() {
        getView().showLoading();
        parentService
                .getPlanList(getView().getStudentId(), "1")
                .subscribe(new BaseSubscriber<ListDto<ParentDataBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ParentDataBean> parentDataBeanList) {
                        if (Helper.isNotEmpty(parentDataBeanList)) {
                            mDataDto = parentDataBeanList;
                            getView().showParentDataBean(parentDataBeanList.getList());
                        }
                    }
                });
    }

    public void addPlanList() {
        // With no first page there is nothing to continue from, so the view's loading indicator is
        // stopped and no request is sent.
        if (Helper.isEmpty(mDataDto)) {
            getView().stopLoading();
            return;
        }
        // For example, if page 2 was the last received, page "3" is requested.
        int pageNum = mDataDto.getPageNumber() + 1;
        parentService
                .getPlanList(getView().getStudentId(), String.valueOf(pageNum))
                .subscribe(new BaseSubscriber<ListDto<ParentDataBean>>(getView()) {
                    @Override
                    public void onNext(ListDto<ParentDataBean> parentDataBeanList) {
                        if (Helper.isNotEmpty(parentDataBeanList)) {
                            // mDataDto is replaced only when the reply is not empty, so an empty
                            // reply keeps the old page number and the next call asks for the same
                            // page again.
                            mDataDto = parentDataBeanList;
                            getView().addParentDataBean(parentDataBeanList.getList());
                        }
                    }
                });
    }
}
