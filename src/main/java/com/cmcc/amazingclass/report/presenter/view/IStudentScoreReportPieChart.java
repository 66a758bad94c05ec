/*
 * View contract for StudentScoreReportPieChartPresenter, receiving percentages, score pages,
 * confirmations and deletions.
 */
package com.cmcc.amazingclass.report.presenter.view;

import com.cmcc.amazingclass.report.bean.ReportScoreBean;
import com.cmcc.amazingclass.report.bean.StudentScoreReportPieChartBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IStudentScoreReportPieChart extends BaseView {
    void showPercent(StudentScoreReportPieChartBean bean);
    /**
     * Receives page 1 and replaces the list; addScoreData gets later pages and appends them.
     */
    void refreshScoreData(List<ReportScoreBean> list);
    void addScoreData(List<ReportScoreBean> list);
    void sureAndLike(int index,ReportScoreBean bean);

    /**
     * Receives the scoreId of the deleted record so that record can be removed.
     */
    void delegeSuccess(int scoreId);
}
