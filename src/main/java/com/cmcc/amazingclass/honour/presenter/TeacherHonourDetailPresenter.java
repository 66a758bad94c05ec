/*
 * Runs the teacher's detail screen for one honour record, whose id comes from the view. It loads
 * the record, approves or refuses it, voids it, and fetches a medal list for a student. Approve
 * and refuse each show a toast, post a HonourListEvent and reload the detail through
 * teacherHonourDateil so the screen shows the new state. Only approve also calls back to the view.
 * Voiding calls deleteFinish on the view instead of reloading.
 */
package com.cmcc.amazingclass.honour.presenter;

import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.event.HonourListEvent;
import com.cmcc.amazingclass.honour.module.HonourModuleFactory;
import com.cmcc.amazingclass.honour.module.HonourService;
import com.cmcc.amazingclass.honour.presenter.view.ITeacherHonourDetail;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class TeacherHonourDetailPresenter extends BasePresenter<ITeacherHonourDetail> {
    private HonourService honourService = HonourModuleFactory.provideClassesService();

    /**
     * Shows no loading state of its own; besides direct calls, approve and refuse call it to
     * reload the record.
     */
    public void teacherHonourDateil() {
        honourService.teacherHonourDateil(String.valueOf(getView().getHonourId()))
                .subscribe(new BaseSubscriber<HonourBean>(getView()) {
                    @Override
                    public void onNext(HonourBean honourBean) {
                        getView().showHonourData(honourBean);
                    }
                });
    }

    /**
     * The passed bean is sent to the service as given; its id is not refilled from the view here.
     */
    public void teacherAgreeVerifyHonour(HonourBean mHonourBean) {
        getView().showLoading();
        honourService.teacherAgreeVerifyHonour(mHonourBean)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        CustomToast.showSuccessToast("您已通过审核");
                        EventBusTool.postEvent(new HonourListEvent());
                        // The reload request starts before the view learns of success, so
                        // agreeVerifyHonourSuccess runs while the new detail is still in flight.
                        teacherHonourDateil();
                        getView().agreeVerifyHonourSuccess();
                    }
                });
    }

    public void teacherRefuseVerifyHonour(HonourBean mHonourBean) {
        getView().showLoading();
        honourService.teacherRefuseVerifyHonour(mHonourBean)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        CustomToast.showSuccessToast("您已拒绝审核");
                        EventBusTool.postEvent(new HonourListEvent());
                        // No view callback follows, so the reloaded detail alone updates the
                        // screen.
                        teacherHonourDateil();
                    }
                });
    }
    public void deleteHonourFromTeacher() {
        getView().showLoading();
        HonourBean honourBean = new HonourBean();
        // Only the id is set on the bean sent for voiding.
        honourBean.setId(getView().getHonourId());
        honourService.deleteHonourFromTeacher(honourBean)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        CustomToast.showSuccessToast("作废成功");
                        EventBusTool.postEvent(new HonourListEvent());
                        getView().deleteFinish();
                    }
                });

    }
    public void getDialogMedalList(String studenId) {
        // Sends an empty first argument, the student id and a fixed "4", and hands the list to the
        // view.
        ReportModuleFactory.provideReportService().
                getDialogMedalList("", studenId, String.valueOf("4"))
                .subscribe(new BaseSubscriber<List<MedalDialogItemBean>>(getView()) {
                    @Override
                    public void onNext(List<MedalDialogItemBean> medalDialogItemBeans) {
                        getView().getMedalList(medalDialogItemBeans);
                    }
                });
    }
}
