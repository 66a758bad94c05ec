/*
 * Fetches the records not yet punched for one punch task on one date, and lets the teacher notify
 * parents about that task. Both requests read the date and task id from the view at call time.
 * Each result goes back to the view from the subscriber's onNext.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.work.bean.TeacherDakaRecordNoHaveItemBean;
import com.cmcc.amazingclass.work.model.WorkModuleFactory;
import com.cmcc.amazingclass.work.model.WorkService;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaRecordNoHave;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

/**
 * 功能描述：未打卡记录
 */
public class TeacherDakaRecordNoHavePresenter extends BasePresenter<ITeacherDakaRecordNoHave> {

    private WorkService workService = WorkModuleFactory.provideWorkService();

    public void getDakaNoHaved() {
        workService.getDakaNoHaved(getView().getDate(), getView().getPunchTaskId())
                .subscribe(new BaseSubscriber<List<TeacherDakaRecordNoHaveItemBean>>(getView()) {
                    @Override
                    public void onNext(List<TeacherDakaRecordNoHaveItemBean> teacherDakaRecordNoHaveItemBeans) {
                        // The list is passed on as received, with no empty check.
                        getView().noHaveList(teacherDakaRecordNoHaveItemBeans);
                    }
                });
    }

    public void notifyParent() {
        workService.notifyParent(getView().getPunchTaskId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The Boolean result is never read, so any emitted value counts as
                        // success.
                        getView().notifySuccess();
                    }
                });
    }

}
