/*
 * Fetches the share image URL for a growth record id and hands it to the view, showing loading
 * first.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IChildGrowupShare;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ChildGrowupSharePresenter extends BasePresenter<IChildGrowupShare> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void showShareImg(String id) {
        getView().showLoading();
        // The service answers with the image URL as a plain string, which is passed on unchanged.
        parentService.showShareImg(id).subscribe(new BaseSubscriber<String>(getView()) {
            @Override
            public void onNext(String imgUrl) {
                getView().showShareImg(imgUrl);
            }
        });
    }
}
