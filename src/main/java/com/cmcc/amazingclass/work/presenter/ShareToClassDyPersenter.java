/*
 * Sends the view's content, family performance id and visibility to WorkService.shareToClassDy and
 * reports success back to the view.
 */
package com.cmcc.amazingclass.work.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.IShareToClassDy;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ShareToClassDyPersenter extends BasePresenter<IShareToClassDy> {
    private WorkService workService;
    public ShareToClassDyPersenter(){
        this.workService = WorkModuleFactory.provideWorkService();
    }

    /**
     * Arguments are read from the view at call time, in the order content, id, visibility. A false
     * result leaves the view as it is; only true shows the toast and calls shareSuccess.
     */
    public void shareToClassDy(){
        workService.shareToClassDy(getView().getContent(),getView().getFamilyPerformanceId(),getView().getVisible())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean){
                            ToastUtils.showShort("分享成功");
                            getView().shareSuccess();
                        }
                    }
                });
    }
}
