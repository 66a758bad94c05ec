/*
 * Pages through a student's growth records. refreshGrowupList fetches page 1 and keeps the reply
 * as paging state in growupBean. loadGrowupList advances pageNumber on that stored bean and
 * fetches the next page until it passes totalPage. Later pages are appended through the view, but
 * they never replace the stored bean.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.ChildGrowupBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IChildGrowup;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ChildGrowupPresenter extends BasePresenter<IChildGrowup> {
    private ParentService parentService = ParentModuleFactory.provideParentService();
    private ChildGrowupBean growupBean;


    public void refreshGrowupList() {
        parentService.getGrowupList(String.valueOf(getView().getStuId()), 1).subscribe(new BaseSubscriber<ChildGrowupBean>(getView()) {
            @Override
            public void onNext(ChildGrowupBean childGrowupBean) {
                if (Helper.isNotEmpty(childGrowupBean)) {
                    growupBean = childGrowupBean;
                    getView().refreshGrowupList(growupBean.list);
                }
            }
        });
    }

    public void loadGrowupList() {
        // No refresh has succeeded yet, so there is no paging state to advance.
        if (growupBean == null) {
            getView().stopLoading();
            return;
        }
        // The page is advanced before the check. With pageNumber 2 and totalPage 2 it becomes 3,
        // which is greater than 2, so the view is told loading is complete.
        growupBean.pageNumber++;
        if (growupBean.pageNumber > growupBean.totalPage) {
            getView().stopLoading();
            getView().loadComplete();
            return;
        }

        // The captured bean lets the error path roll back the very bean that was advanced, even if
        // a refresh has since replaced growupBean.
        final ChildGrowupBean requestBean = growupBean;
        parentService.getGrowupList(String.valueOf(getView().getStuId()), growupBean.pageNumber).subscribe(new BaseSubscriber<ChildGrowupBean>(getView()) {
            @Override
            public void onError(Throwable e) {
                // The page was not loaded, so the next load asks for it again.
                requestBean.pageNumber--;
                super.onError(e);
            }
            @Override
            public void onNext(ChildGrowupBean childGrowupBean) {
                if (Helper.isNotEmpty(childGrowupBean)) {
                    getView().loadGrowupList(childGrowupBean.list);
                }
            }
        });
    }
}
