/*
 * Loads the subjects a score report can be filtered by and prepends extra entries before showing
 * them. Both the request parameters and the extra entries depend on the view's report model.
 */
package com.cmcc.amazingclass.report.presenter;

import com.cmcc.amazingclass.report.bean.ReportSubjectBean;
import com.cmcc.amazingclass.report.module.ReportModuleFactory;
import com.cmcc.amazingclass.report.module.ReportService;
import com.cmcc.amazingclass.report.presenter.view.IScoreReportSelector;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreReportSelectorPresenter extends BasePresenter<IScoreReportSelector> {
    
    private ReportService reportService;

    public ScoreReportSelectorPresenter() {
        this.reportService = ReportModuleFactory.provideReportService();
    }

    /**
     * 获取成绩的科目列表数据
     */
    public void getSubjectList() {

        Map<String, String> map = new HashMap<>();

        int reportModel = getView().getReportModel();

        // Models 1 and 2 filter by class id; model 3 filters by student id only when it is
        // positive; any other model sends an empty map.
        if (reportModel == 1
                || reportModel == 2) {
            map.put("classId", String.valueOf(getView().getClassId()));
        } else if (reportModel == 3) {
            if (getView().getStuId() > 0) {
                map.put("stuId", String.valueOf(getView().getStuId()));
            }
        }

        reportService.getSubjectList(map)
                .subscribe(new BaseSubscriber<List<ReportSubjectBean>>(getView()) {
                    @Override
                    public void onNext(List<ReportSubjectBean> reportSubjectBeans) {

                        // reportModel was read once before the request, so both branches use the
                        // same value even if the view changes in the meantime.
                        if (reportModel == 1
                                || reportModel == 2) {
                            reportSubjectBeans.add(0, ReportSubjectBean.getLessonReportSubjectBean());
                        }

                        // Inserted at index 0 after the lesson entry, so for models 1 and 2 the
                        // order is the all-subjects entry, the lesson entry, then the server's
                        // list.
                        reportSubjectBeans.add(0, ReportSubjectBean.getAllReportSubjectBean());
                        getView().showSubjectList(reportSubjectBeans);
                    }
                });
    }
}
