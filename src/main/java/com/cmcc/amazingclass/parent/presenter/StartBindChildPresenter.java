/*
 * Checks a bind code before a child is bound, and lets the reply choose the next screen. An empty
 * BindChildBean sends the view on with the code. A filled one opens the auditing screen with that
 * bean.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.bean.BindChildBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IStartBindChild;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class StartBindChildPresenter extends BasePresenter<IStartBindChild> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void haveAudit(final String bindCode) {
        parentService.haveAudit(bindCode).subscribe(new BaseSubscriber<BindChildBean>(getView()) {
            @Override
            public void onNext(BindChildBean bindChildBean) {
                if (Helper.isEmpty(bindChildBean)) {
                    getView().gotoNext(bindCode);
                } else {
                    getView().gotoAuditing(bindChildBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first. RxJava 2 does not allow null values, so a
                // missing bean can surface as a NullPointerException, and this branch then goes on
                // with the code just as for an empty bean.
                super.onError(e);
                if (e instanceof NullPointerException) {
                    getView().gotoNext(bindCode);
                }
            }
        });
    }
}
