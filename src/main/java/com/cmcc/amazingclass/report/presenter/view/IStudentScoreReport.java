/*
 * View contract for StudentScoreReportPresenter: it gives the ids and modes the request depends on
 * and receives totals, delete results and school terms.
 */
package com.cmcc.amazingclass.report.presenter.view;

import com.cmcc.amazingclass.report.bean.StudentTotalScoreBean;
import com.cmcc.amazingclass.skill.bean.SchoolTermItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IStudentScoreReport extends BaseView {
    void showTotalScore(StudentTotalScoreBean bean);

    int getClassId();

    /**
     * In getStuTotalScore the values 1, 2 and 3 choose which filter keys are added.
     */
    int getReportModel();

    int getClassType();

    int getStudentId();

    void delegeSuccess();

    void getSchoolTerm(List<SchoolTermItemBean> beens);

}
