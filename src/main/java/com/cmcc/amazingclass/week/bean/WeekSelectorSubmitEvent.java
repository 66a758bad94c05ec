/*
 * Groups a date pattern, an array of long times, a skill type, a grade and an appraise type in
 * public fields. All of them are null until a caller fills them.
 */
package com.cmcc.amazingclass.week.bean;

import com.cmcc.amazingclass.report.enums.DatePattern;

public class WeekSelectorSubmitEvent {
    public DatePattern mDatePattern;
    public long[] selectTime;
    public WeekDetailSkillTypeBean detailSkillTypeBean;
    public WeekSkillGradeBean weekSkillGradeBean;
    public WeekAppraiseBean appraiseBean;
}
