/*
 * Loads one check-in task's detail for a student, and the share data for that task, and pushes
 * each result to the view when it arrives. The detail goes through the parent service. The share
 * info comes from the work module's service and is keyed only by the task id taken from the view.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IParentDakaDetail;
import com.cmcc.amazingclass.work.bean.DakaDetailBean;
import com.cmcc.amazingclass.work.bean.ShareBean;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * 包名 com.cmcc.amazingclass.parent.presenter
 * 描述 家长端，查看活动详情--presenter
 */
public class ParentDakaDetailPresenter extends BasePresenter<IParentDakaDetail> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void getParentDakaDetail(){
        parentService.getParentDakaDetail(getView().getStuId(),getView().getPunchTaskId())
                .subscribe(new BaseSubscriber<DakaDetailBean>(getView()){
                    @Override
                    public void onNext(DakaDetailBean dakaDetailBean) {
                        getView().showParentDakaDetail(dakaDetailBean);
                    }
                });
    }

    /**
     * The work service is obtained from WorkModuleFactory on each call, not held in a field. The
     * reply is handed to the view's share method.
     */
    public void getShareInfo() {
        WorkModuleFactory.provideWorkService()
                .getShareInfo(getView().getPunchTaskId())
                .subscribe(new BaseSubscriber<ShareBean>(getView()){
                    @Override
                    public void onNext(ShareBean shareBean) {
                        getView().share(shareBean);
                    }
                });
    }
}
