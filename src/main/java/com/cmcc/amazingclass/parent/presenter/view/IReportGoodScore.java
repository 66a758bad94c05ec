/*
 * Supplies skill type, student id and class id as ints, takes score lists through show and add,
 * and updates one item by position.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.report.bean.ReportScoreBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IReportGoodScore extends BaseView {
    void showScoreData(List<ReportScoreBean> list);
    void addScoreData(List<ReportScoreBean> list);
    void sureAndLike(int pos, ReportScoreBean bean);

    int getSkillType();

    int getStudentId();

    int getClassId();
}
