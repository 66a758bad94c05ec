/*
 * Loads the honour level and honour type lists for an IHonourData view, fetching each from
 * HonourService and then keeping the result in a field of this presenter. Each getter checks its
 * stored list first. If the list passes Helper.isNotEmpty, the view gets it at once. Otherwise the
 * service response is stored and then shown, so later calls skip the request.
 */
package com.cmcc.amazingclass.honour.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.honour.bean.HonourLevelBean;
import com.cmcc.amazingclass.honour.bean.HonourTypeBean;
import com.cmcc.amazingclass.honour.module.HonourModuleFactory;
import com.cmcc.amazingclass.honour.module.HonourService;
import com.cmcc.amazingclass.honour.presenter.view.IHonourData;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class HonourDataPresenter extends BasePresenter<IHonourData> {

    private HonourService honourService;
    private List<HonourLevelBean> mHonourLevelBeans;
    private List<HonourTypeBean> mHonourTypeBeans;

    public HonourDataPresenter() {
        honourService = HonourModuleFactory.provideClassesService();
    }

    /**
     * 获取荣誉等级列表
     */
    public void getHonourLevelList() {
        // Serving the stored list here skips the network call. The field is only ever set in
        // onNext below.
        if (Helper.isNotEmpty(mHonourLevelBeans)) {
            getView().showHonourLevelList(mHonourLevelBeans);
            return;
        }

        honourService.getHonourLevelList().subscribe(new BaseSubscriber<List<HonourLevelBean>>(getView()) {

            @Override
            public void onNext(List<HonourLevelBean> honourLevelBeans) {

                // The list is stored before it is shown, so the next call to this method is
                // answered from the field without a request.
                mHonourLevelBeans = honourLevelBeans;
                getView().showHonourLevelList(mHonourLevelBeans);
            }
        });
    }

    /**
     * 获取荣誉类别列表
     */
    public void getHonourTypeList() {
        if (Helper.isNotEmpty(mHonourTypeBeans)) {
            getView().showHonourTypeList(mHonourTypeBeans);
            return;
        }

        honourService.getHonourTypeList().subscribe(new BaseSubscriber<List<HonourTypeBean>>(getView()) {

            @Override
            public void onNext(List<HonourTypeBean> honourTypeBeans) {

                mHonourTypeBeans = honourTypeBeans;
                getView().showHonourTypeList(mHonourTypeBeans);
            }
        });
    }

}
