/*
 * Runs four operations on one punch task, each keyed by the view's getPunchTaskId: loading its
 * detail, closing it, deleting it and fetching share info. Close and delete post
 * TeacherDeleteAndAddDakaEvent after a true result, the same event ReleaseDakaPresenter posts
 * after a release. Each result goes straight to a matching view callback.
 */
package com.cmcc.amazingclass.work.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.work.bean.DakaDetailBean;
import com.cmcc.amazingclass.work.bean.ShareBean;
import com.cmcc.amazingclass.work.event.TeacherDeleteAndAddDakaEvent;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class TeacherDakaDetailPresenter extends BasePresenter<ITeacherDakaDetail> {
    private WorkService workService;
    public TeacherDakaDetailPresenter(){
        this.workService = WorkModuleFactory.provideWorkService();
    }

    /**
     * The detail bean is passed through unchanged, and no loading indicator is shown for this
     * request.
     */
    public void getTeacherDakaDetail() {
        workService.getTeacherDakaDetail(getView().getPunchTaskId())
                .subscribe(new BaseSubscriber<DakaDetailBean>(getView()) {
                    @Override
                    public void onNext(DakaDetailBean dakaDetailBeans) {
                        getView().showTeacherDakaDetail(dakaDetailBeans);
                    }
                });
    }

    /**
     * Only a true response shows the 终止成功 toast, calls closeSuccess and posts the event. False
     * produces no visible change.
     */
    public void closeTeacherDakaDetail() {
        workService.closeTeacherDakaDetail(getView().getPunchTaskId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean){
                            ToastUtils.showShort("终止成功");
                            getView().closeSuccess();
                            EventBusTool.postEvent(new TeacherDeleteAndAddDakaEvent());
                        }
                    }
                });
    }

    /**
     * Follows the same shape as close: true gives the 撤回成功 toast, deleteSuccess and the event, and
     * false does nothing.
     */
    public void deleteTeacherDakaDetail() {
        workService.deleteTeacherDakaDetail(getView().getPunchTaskId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean){
                            ToastUtils.showShort("撤回成功");
                            getView().deleteSuccess();
                            EventBusTool.postEvent(new TeacherDeleteAndAddDakaEvent());
                        }
                    }
                });
    }

    /**
     * Share info for the same task id is passed to share() with no checks.
     */
    public void getShareInfo() {
        workService.getShareInfo(getView().getPunchTaskId())
                .subscribe(new BaseSubscriber<ShareBean>(getView()) {
                    @Override
                    public void onNext(ShareBean shareBean) {
                        getView().share(shareBean);
                    }
                });
    }
}
