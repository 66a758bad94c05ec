/*
 * View for a class week report: shows the score report, exposes delegeSuccess, and supplies the
 * class id as an int.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.week.bean.WeekScoreReportBean;
import com.velradex.core.presenter.view.BaseView;

public interface IWeekClassReportMain extends BaseView {
    public void showTotalScore(WeekScoreReportBean weekScoreReportBean);

    void delegeSuccess();
    public int getClassId();
}
