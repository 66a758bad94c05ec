/*
 * View contract for the create-class form. The presenter reads the name, grade, division, school
 * id and chosen subjects through getters, then may show timetable periods or close the screen.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.common.bean.PeriodBean;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ICreateClasses extends BaseView {
    String getClassName();
    /**
     *班级年级
     */
    String getGrade();
    /**
     *年级学部
     */
    String getClassNid();
    /**
     *学校id
     */
    String getSchoolId();
    /**
     *课程id
     */
    List<SubjectBean> getSubjectId();

    void finishAty();

    /**
     * 显示课程表信息
     */
    void showPeriodList(List<PeriodBean> periods,List<List<PeriodBean>> subPeriods);
}
