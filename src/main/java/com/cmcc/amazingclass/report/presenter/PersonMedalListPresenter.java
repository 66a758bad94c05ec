/*
 * Loads one student's medal list and lets the teacher withdraw a medal from it. A successful
 * withdrawal updates this view with the withdrawn item. It also posts a
 * RefreshClassReportMedalDataEvent through EventBusTool for any listener of class medal data.
 */
package com.cmcc.amazingclass.report.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.report.bean.PersonMedalBean;
import com.cmcc.amazingclass.report.bean.PersonMedalItemBean;
import com.cmcc.amazingclass.report.event.RefreshClassReportMedalDataEvent;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.cmcc.amazingclass.report.module.ReportService;
import com.cmcc.amazingclass.report.presenter.view.IPersonMedalList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class PersonMedalListPresenter extends BasePresenter<IPersonMedalList> {

    private ReportService reportService;

    public PersonMedalListPresenter() {
        this.reportService = ReportModuleFactory.provideReportService();
    }

    /**
     * 获取个人徽章列表数据
     */
    public void getPersonMedalList() {
        reportService.getPersonMedalList(getView().getStuId() + "")
                .subscribe(new BaseSubscriber<PersonMedalBean>(getView()) {
                    @Override
                    public void onNext(PersonMedalBean personMedalBean) {
                        // The view is updated only when the result passes Helper.isNotEmpty.
                        if (Helper.isNotEmpty(personMedalBean)) {
                            getView().setData(personMedalBean);
                        }
                    }
                });
    }

    public void medalWithdraw(PersonMedalItemBean bean) {
        getView().showLoading();
        // The request is identified by two fields of the bean, its id and medalStudentId; the same
        // bean object is handed back to the view on success so it knows which entry was affected.
        reportService.medalWithdraw(bean.id, bean.medalStudentId)
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        ToastUtils.showShort("撤回成功");
                        getView().medalWithdraw(bean);
                        // The event is posted after the local view is updated, and only on
                        // success; a failed withdrawal posts nothing.
                        EventBusTool.postEvent(new RefreshClassReportMedalDataEvent());
                    }
                });
    }
}
