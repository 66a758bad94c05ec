/*
 * Fetches every ranked work item for one check-in task and student, and hands the list to the view
 * as received. One request is made per call.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.bean.ParentDakaRankAllWorkItemBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IParentDakaRankAllWork;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class ParentDakaRankAllWorkPresenter extends BasePresenter<IParentDakaRankAllWork> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void getDakaRankAllWork(){
        // Task id goes first and student id second. The returned list is neither filtered nor
        // sorted here before it reaches showParentDakaAllWork.
        parentService.getParentDakaRankAllWork(getView().getPunchTaskId(),getView().getStuId())
                .subscribe(new BaseSubscriber<List<ParentDakaRankAllWorkItemBean>>(getView()){
                    @Override
                    public void onNext(List<ParentDakaRankAllWorkItemBean> rankAllWorkItemBeanList) {
                        getView().showParentDakaAllWork(rankAllWorkItemBeanList);
                    }
                });
    }
}
