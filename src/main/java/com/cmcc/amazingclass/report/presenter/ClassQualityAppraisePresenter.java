/*
 * Fetches two kinds of data for the class quality screen: the class's appraisal summary and, on
 * demand, the list of medals for a dialog. Both requests go through the shared ReportService and
 * report back through separate view callbacks, setData and showDialogMedalList.
 */
package com.cmcc.amazingclass.report.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.report.bean.ClassQualityAppraiseBean;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.cmcc.amazingclass.report.module.ReportService;
import com.cmcc.amazingclass.report.presenter.view.IClassQualityAppraise;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class ClassQualityAppraisePresenter extends BasePresenter<IClassQualityAppraise> {
    private ReportService reportService;

    public ClassQualityAppraisePresenter() {
        this.reportService = ReportModuleFactory.provideReportService();
    }

    /**
     * 获取班级徽章评价数据
     */
    public void getQualityAppraiseList() {
        reportService.getQualityAppraiseList(getView().getClassId() + "")
                .subscribe(new BaseSubscriber<ClassQualityAppraiseBean>(getView()) {
                    @Override
                    public void onNext(ClassQualityAppraiseBean classQualityAppraiseBean) {
                        // The summary reaches the view only when it passes Helper.isNotEmpty;
                        // otherwise the view keeps its previous state.
                        if (Helper.isNotEmpty(classQualityAppraiseBean)) {
                            getView().setData(classQualityAppraiseBean);
                        }
                    }
                });
    }

    /**
     * 获取徽章列表数据
     *
     * @param medalType
     * @param medalSubject
     */
    public void getDialogMedalList(long medalType, int medalSubject) {
        // Both numbers are sent as decimal strings, e.g. medalType 3 and medalSubject 1 become "3"
        // and "1"; the second argument is always an empty string here.
        reportService.getDialogMedalList(String.valueOf(medalType), "", String.valueOf(medalSubject))
                .subscribe(new BaseSubscriber<List<MedalDialogItemBean>>(getView()) {
                    @Override
                    public void onNext(List<MedalDialogItemBean> medalDialogItemBeans) {
                        // Unlike the summary, the list is passed on exactly as received, with no
                        // check.
                        getView().showDialogMedalList(medalDialogItemBeans);
                    }
                });
    }

}
