/*
 * Loads and voids one honour record on the parent side, reading the record id from the attached
 * view on each call. Both methods show loading and then call the honour service. The detail result
 * goes to showHonourData. A successful void shows a toast, posts a HonourListEvent on the event
 * bus, and ends with deleteFinish.
 */
package com.cmcc.amazingclass.honour.presenter;

import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.event.HonourListEvent;
import com.cmcc.amazingclass.honour.module.HonourModuleFactory;
import com.cmcc.amazingclass.honour.module.HonourService;
import com.cmcc.amazingclass.honour.presenter.view.IParentHonourDateil;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ParentHonourDateilPresenter extends BasePresenter<IParentHonourDateil> {
    /**
     * Obtained once per presenter and shared by both requests.
     */
    private HonourService honourService = HonourModuleFactory.provideClassesService();

    public void parentHonourDateil() {
        getView().showLoading();

        honourService.
                parentHonourDateil(String.valueOf(getView().getHonourId()))
                .subscribe(new BaseSubscriber<HonourBean>(getView()) {
                    @Override
                    public void onNext(HonourBean honourBean) {
                        getView().showHonourData(honourBean);
                    }
                });
    }

    public void deleteHonourFromParent() {
        getView().showLoading();
        HonourBean honourBean = new HonourBean();
        // Only the id is filled in; the delete call receives a bean whose other fields keep their
        // defaults.
        honourBean.setId(getView().getHonourId());
        honourService.deleteHonourFromParent(honourBean)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        CustomToast.showSuccessToast("作废成功");
                        EventBusTool.postEvent(new HonourListEvent());
                        getView().deleteFinish();
                    }
                });

    }
}
