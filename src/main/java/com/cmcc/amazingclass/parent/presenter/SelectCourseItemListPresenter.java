/*
 * Fills one course list view from either of two queries. getMySelectCourse fetches by the student
 * id, and getSelectCourse fetches by the plan id. Both hand the returned list to the same view
 * method getDatas, so the view shows the result of whichever call it made last.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.bean.SelectCourseItemBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.ISelectCourseItemList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SelectCourseItemListPresenter extends BasePresenter<ISelectCourseItemList> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void getMySelectCourse() {
        parentService.getMySelectCourse(getView().getStuId()).subscribe(new BaseSubscriber<List<SelectCourseItemBean>>(getView()) {
            @Override
            public void onNext(List<SelectCourseItemBean> selectCourseItemBeans) {
                getView().getDatas(selectCourseItemBeans);
            }
        });
    }

    public void getSelectCourse() {
        parentService.getSelectCourse(getView().getPlanId()).subscribe(new BaseSubscriber<List<SelectCourseItemBean>>(getView()) {
            @Override
            public void onNext(List<SelectCourseItemBean> selectCourseItemBeans) {
                getView().getDatas(selectCourseItemBeans);
            }
        });
    }
}
