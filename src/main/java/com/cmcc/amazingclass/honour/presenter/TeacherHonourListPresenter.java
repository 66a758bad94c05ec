/*
 * Asks the user service for a help entry with a fixed argument and passes the result to the view's
 * help menu; each call sends a new request.
 */
package com.cmcc.amazingclass.honour.presenter;

import com.cmcc.amazingclass.honour.presenter.view.ITeacherHonourList;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class TeacherHonourListPresenter extends BasePresenter<ITeacherHonourList> {

    public void getHelpDetail(){
        UserModuleFactory.provideUserService().getHelpDetail("13").subscribe(new BaseSubscriber<HelpBean>(getView()) {
            @Override
            public void onNext(HelpBean helpBean) {
                getView().showHelpMenu(helpBean);
            }
        });
    }
}
