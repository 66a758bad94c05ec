/*
 * Loads the detail of one elective course for a student and applies for it. Both calls pass the
 * plan class id and the student id read from the view. The detail bean is shown as returned, and a
 * successful application is reported through applySuccess.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.bean.SelectCourseItemBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.ISelectCourseItemDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class SelectCourseItemDetailPresenter extends BasePresenter<ISelectCourseItemDetail> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void getSelectCourseDetail() {
        parentService.getSelectCourseDetail(getView().getPlanClassId(), getView().getStuId()).subscribe(new BaseSubscriber<SelectCourseItemBean>(getView()) {
            @Override
            public void onNext(SelectCourseItemBean bean) {
                getView().showInfo(bean);
            }
        });
    }

    public void applySelectCourse() {
        // Only the apply action shows a loading state; the detail load starts without one.
        getView().showLoading();
        parentService.applySelectCourse(getView().getPlanClassId(), getView().getStuId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                getView().applySuccess();
            }
        });
    }
}
