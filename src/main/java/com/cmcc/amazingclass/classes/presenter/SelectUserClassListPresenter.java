/*
 * Fetches the current user's class list from the classes service and hands it to the view
 * unchanged.
 */
package com.cmcc.amazingclass.classes.presenter;

import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.presenter.view.ISelectUserClassList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SelectUserClassListPresenter extends BasePresenter<ISelectUserClassList>{

    public void getUserClassList(){
        // The service is taken from the factory on each call rather than kept in a field, and no
        // loading state is shown before the request.
        ClassesModuleFactory.provideClassesService().getUserClassList()
                .subscribe(new BaseSubscriber<List<UserClassBean>>(getView()){
                    @Override
                    public void onNext(List<UserClassBean> classBeanList) {
                        getView().showClassList(classBeanList);
                    }
                });
    }
}
