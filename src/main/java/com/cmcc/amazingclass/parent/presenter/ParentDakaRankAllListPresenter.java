/*
 * Fetches the full check-in ranking for the task and student the view names, and passes the whole
 * bean back unchanged. One request is made per call of getDakaRankAllList.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.bean.ParentDakaRankAllListBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IParentDakaRankAllList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ParentDakaRankAllListPresenter extends BasePresenter<IParentDakaRankAllList> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void getDakaRankAllList(){
        // Task id is passed first and student id second, both read from the view when the call is
        // made.
        parentService.getParentDakaRankAllList(getView().getPunchTaskId(),getView().getStuId())
                .subscribe(new BaseSubscriber<ParentDakaRankAllListBean>(getView()){
                    @Override
                    public void onNext(ParentDakaRankAllListBean parentDakaRankAllListBean) {
                        getView().showParentrankBean(parentDakaRankAllListBean);
                    }
                });
    }
}
