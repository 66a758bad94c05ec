/*
 * Fetches the list of rejected honours from HonourService and passes the result straight to the
 * view's showHonourRefuseList. Nothing is stored, so every call makes a fresh request.
 */
package com.cmcc.amazingclass.honour.presenter;

import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.module.HonourModuleFactory;
import com.cmcc.amazingclass.honour.module.HonourService;
import com.cmcc.amazingclass.honour.presenter.view.IHonourRefuseVerify;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class HonourRefuseVerifyPresenter extends BasePresenter<IHonourRefuseVerify> {

    private HonourService honourService;

    public HonourRefuseVerifyPresenter() {
        honourService = HonourModuleFactory.provideClassesService();
    }

    /**
     * 获取驳回的列表
     */
    public void getHonourRefuseList() {

        honourService.getHonourRefuseList().subscribe(new BaseSubscriber<List<HonourBean>>(getView()) {

            @Override
            public void onNext(List<HonourBean> honourBeans) {

                // The list is passed on as received, with no null or empty check here.
                getView().showHonourRefuseList(honourBeans);
            }
        });
    }

}
