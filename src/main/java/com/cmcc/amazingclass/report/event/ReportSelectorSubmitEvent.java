/*
 * Event that carries the chosen filter: a DatePattern, a subject, a selectTime array, the weekly
 * skill type and the appraise option. All fields are public. Only the first three have setters, so
 * the last two are assigned directly.
 */
package com.cmcc.amazingclass.report.event;

import com.cmcc.amazingclass.report.bean.ReportSubjectBean;
import com.cmcc.amazingclass.report.enums.DatePattern;
import com.cmcc.amazingclass.week.bean.WeekAppraiseBean;
import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;

/**
 * 成绩选项联动-提交事件
 */

public class ReportSelectorSubmitEvent {

    public DatePattern mDatePattern;
    public ReportSubjectBean mReportSubjectBean;
    /**
     * Every field stays null until it is assigned, so receivers must check before reading it.
     */
    public long[] selectTime;
    public WeekDetailSkillTypeBean detailSkillTypeBean; //周德育技能
    public WeekAppraiseBean appraiseBean;// 德育周评选项类


    public void setmDatePattern(DatePattern mDatePattern) {
        this.mDatePattern = mDatePattern;
    }

    public void setmReportSubjectBean(ReportSubjectBean mReportSubjectBean) {
        this.mReportSubjectBean = mReportSubjectBean;
    }

    public void setSelectTime(long[] selectTime) {
        this.selectTime = selectTime;
    }
}
