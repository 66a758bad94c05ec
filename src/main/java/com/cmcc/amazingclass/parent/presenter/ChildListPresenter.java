/*
 * Loads the children bound to the cached parent id. When there are none, the view is sent into the
 * bind flow instead of showing a list.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.bean.ChildListBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IChildList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class ChildListPresenter extends BasePresenter<IChildList> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void getChildList() {
        String parentId = UserCacheUtils.getParentId();
        parentService.getChildList(parentId).subscribe(new BaseSubscriber<List<ChildListBean>>(getView()) {
            @Override
            public void onNext(List<ChildListBean> childListBeans) {
                // An empty result means no child is bound yet, so binding starts instead of
                // showing an empty list.
                if (Helper.isEmpty(childListBeans)) {
                    getView().startBindChild();
                } else {
                    getView().showChildList(childListBeans);
                }
            }
        });
    }
}
