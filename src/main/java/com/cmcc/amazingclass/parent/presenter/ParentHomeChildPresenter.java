/*
 * Drives the parent's child panel: the current child's score data, the list of the parent's
 * children, switching children, and checking course selection. Each method that needs the parent
 * id reads it from UserCacheUtils at call time. Switching does not update this view directly.
 * Instead it posts a RefresChildEvent on the event bus, so listeners for that event can reload
 * child data.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.bean.ChildListBean;
import com.cmcc.amazingclass.parent.bean.checkSelectCourseBean;
import com.cmcc.amazingclass.parent.event.RefresChildEvent;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IParentHomeChild;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class ParentHomeChildPresenter extends BasePresenter<IParentHomeChild> {

    private ParentService parentService = ParentModuleFactory.provideParentService();

    /**
     * Both an empty reply and a stuId of 0 count as having no child and show the empty state. Any
     * other student id shows the child's info.
     */
    public void getLastChildInfo() {
        String parentId = UserCacheUtils.getParentId();
        parentService.getLastChildInfo(parentId)
                .subscribe(new BaseSubscriber<ChildScoreDataBean>(getView()) {
                    @Override
                    public void onNext(ChildScoreDataBean childScoreDataBean) {
                        if (Helper.isEmpty(childScoreDataBean) || childScoreDataBean.getStuId() == 0) {
                            getView().showChildEmpty();
                        } else {
                            getView().showChildInfo(childScoreDataBean);
                        }
                    }
                });
    }

    public void getChildList() {
        String parentId = UserCacheUtils.getParentId();
        parentService.getChildList(parentId)
                .subscribe(new BaseSubscriber<List<ChildListBean>>(getView()) {
                    @Override
                    public void onNext(List<ChildListBean> childListBeans) {
                        // An empty list produces a short message meaning there are no children
                        // yet, and showChildList is not called.
                        if (Helper.isEmpty(childListBeans)) {
                            getView().showMessage("暂无小孩");
                            return;
                        }
                        getView().showChildList(childListBeans);
                    }
                });
    }

    /**
     * The Boolean result is not inspected. Every onNext posts the refresh event, whatever its
     * value.
     */
    public void switchChild(String childId) {
        String parentId = UserCacheUtils.getParentId();
        parentService.switchChild(parentId, childId)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new RefresChildEvent());
                    }
                });
    }

    /**
     * Takes the student id as an argument rather than reading it from the view, and passes the
     * reply straight to haveSelectCourse.
     */
    public void checkSelectCourse(int stuId) {
        parentService.checkSelectCourse(stuId)
                .subscribe(new BaseSubscriber<checkSelectCourseBean>(getView()) {
                    @Override
                    public void onNext(checkSelectCourseBean checkSelectCourseBean) {
                        getView().haveSelectCourse(checkSelectCourseBean);
                    }
                });
    }

}
