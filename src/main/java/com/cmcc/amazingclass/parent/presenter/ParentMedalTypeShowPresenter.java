/*
 * Loads the medal types to show for one student. The view's numeric student id is turned into a
 * string for the parent service, and the list the server returns is passed unchanged to
 * showMedalType. No loading state is shown before the request.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.bean.ParentMedalTypeShowItemBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IParentMedalTypeShow;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class ParentMedalTypeShowPresenter extends BasePresenter<IParentMedalTypeShow> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void getMedalTypeShow() {
        parentService.getMedalTypeShow(String.valueOf(getView().getStuId())).subscribe(new BaseSubscriber<List<ParentMedalTypeShowItemBean>>(getView()) {
            @Override
            public void onNext(List<ParentMedalTypeShowItemBean> parentMedalTypeShowItemBeans) {
                getView().showMedalType(parentMedalTypeShowItemBeans);
            }
        });
    }
}
