/*
 * View for a list of week score entries: one call shows a batch, another adds a batch, and
 * getSkillType supplies an int.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.week.bean.WeekReportScoreBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IWeekReportScoreList extends BaseView {
    public void showScoreData(List<WeekReportScoreBean> weekReportScoreBeans);

    void addScoreData(List<WeekReportScoreBean> weekReportScoreBeans);

    int getSkillType();
}
