/*
 * View for a report filter screen that shows subjects and gives the class, student and report
 * model they depend on.
 */
package com.cmcc.amazingclass.report.presenter.view;

import com.cmcc.amazingclass.report.bean.ReportSubjectBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IScoreReportSelector extends BaseView {
    void showSubjectList(List<ReportSubjectBean> items);

    int getClassId();
    int getStuId();
    int getReportModel();
}
