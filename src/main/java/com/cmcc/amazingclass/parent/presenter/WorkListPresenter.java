/*
 * Loads the homework list for the current child, class and cached parent, with paging based on the
 * smallest id. getWorkList sends an empty string as the cursor to get the first page. addWorkList
 * sends the view's getMinId so the server returns the entries after the ones already shown. The
 * two methods differ in how an empty response is handled.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.WorkDto;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IWorkList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class WorkListPresenter extends BasePresenter<IWorkList> {

    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void getWorkList() {
        String parentId = UserCacheUtils.getParentId();
        parentService.getWorkList(getView().getChildId(), getView().getClassId(), parentId, "")
                .subscribe(new BaseSubscriber<WorkDto>(getView()) {
                    @Override
                    public void onNext(WorkDto dto) {
                        if (Helper.isEmpty(dto)) {
                            // An empty first response is passed on as null so the view can clear
                            // or show its empty state.
                            getView().showWorkList(null);
                            return;
                        }
                        getView().showWorkList(dto.getHomework());
                    }
                });
    }

    public void addWorkList() {
        String parentId = UserCacheUtils.getParentId();
        // The view supplies the smallest id it already holds; the server uses it as the paging
        // cursor instead of a page number.
        parentService.getWorkList(getView().getChildId(), getView().getClassId(), parentId, getView().getMinId())
                .subscribe(new BaseSubscriber<WorkDto>(getView()) {
                    @Override
                    public void onNext(WorkDto dto) {
                        // An empty response while loading more leaves the current list untouched.
                        if (Helper.isEmpty(dto)) {
                            return;
                        }
                        getView().addWorkList(dto.getHomework());
                    }
                });
    }

    public void verifyNotice(ParentDataBean itemBean) {
        UserCacheUtils.getParentId();
    }
}
