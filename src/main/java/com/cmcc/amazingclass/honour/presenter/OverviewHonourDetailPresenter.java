/*
 * Loads one honour's details for an IOverviewHonourDetail view. It shows loading, requests the
 * honour by the id the view supplies and passes the HonourBean to showHonourData.
 */
package com.cmcc.amazingclass.honour.presenter;

import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.module.HonourModuleFactory;
import com.cmcc.amazingclass.honour.module.HonourService;
import com.cmcc.amazingclass.honour.presenter.view.IOverviewHonourDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class OverviewHonourDetailPresenter extends BasePresenter<IOverviewHonourDetail> {

    private HonourService honourService;

    public OverviewHonourDetailPresenter() {
        honourService = HonourModuleFactory.provideClassesService();
    }

    /**
     * 获取荣誉总览详情
     */
    public void overviewHonourDateil() {

        // Loading is shown before the request starts. This presenter does not hide it itself.
        getView().showLoading();

        honourService.overviewHonourDateil(getView().getHonourId()).subscribe(new BaseSubscriber<HonourBean>(getView()) {

            @Override
            public void onNext(HonourBean honourBean) {
                getView().showHonourData(honourBean);
            }
        });
    }

}
