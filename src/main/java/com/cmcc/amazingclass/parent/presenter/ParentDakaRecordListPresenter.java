/*
 * Loads a student's check-in records for one task and day, and sends likes on single records. Both
 * methods read the student id from the view. The like reply carries the new like count, which is
 * passed back with the type and record id so the view can update that record.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.parent.bean.ParentDakaRecordBean;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IParentDakaRecordList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ParentDakaRecordListPresenter extends BasePresenter<IParentDakaRecordList> {
    private ParentService parentService = ParentModuleFactory.provideParentService();

    public void getParentDakaRecord() {
        parentService.getParentDakaRecord(getView().getStuId(), getView().getPunchTaskId(), getView().getDayTime())
                .subscribe(new BaseSubscriber<ParentDakaRecordBean>(getView()) {
                    @Override
                    public void onNext(ParentDakaRecordBean parentDakaRecordBean) {
                        getView().showRecordList(parentDakaRecordBean);
                    }
                });
    }

    /**
     * type and punchStudentRecordId are final so the anonymous subscriber can echo them to the
     * view. The loading indicator is shown before the request starts.
     */
    public void like(final int type, final int punchStudentRecordId) {
        getView().showLoading();
        parentService.like(type, getView().getStuId(), punchStudentRecordId)
                .subscribe(new BaseSubscriber<Integer>(getView()) {
                    @Override
                    public void onNext(Integer likeCount) {
                        getView().like(type, punchStudentRecordId, likeCount);
                    }
                });
    }
}
