/*
 * Binds a child to the logged-in parent and lists the children of a class by its class code so one
 * can be picked, using the parent id from the login cache.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.bean.BindChildBean;
import com.cmcc.amazingclass.common.bean.ChildBindBean;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IBindChild;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class BindChildPresenter extends BasePresenter<IBindChild> {

    private ParentService parentService = ParentModuleFactory.provideParentService();

    /**
     * Sends the number, the cached parent id and the chosen student id, and hands the returned
     * bind result to the view.
     */
    public void bindChild(String number, String studentId) {
        String parentId = UserCacheUtils.getParentId();
        parentService.bindChild(number, parentId, studentId).subscribe(new BaseSubscriber<BindChildBean>(getView()) {
            @Override
            public void onNext(BindChildBean bindChildBean) {
                getView().bindSucceed(bindChildBean);
            }
        });
    }

    public void getChildListByClassNum(String classCode) {
        // Loading is shown before the request. The class's child list is handed to the view as it
        // comes back.
        getView().showLoading();
        parentService.getChildListByClassNum(classCode).subscribe(new BaseSubscriber<List<ChildBindBean>>(getView()) {
            @Override
            public void onNext(List<ChildBindBean> childBindBeans) {
                getView().showChildList(childBindBeans);
            }
        });
    }
}
