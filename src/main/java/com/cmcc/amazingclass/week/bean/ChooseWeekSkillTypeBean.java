/*
 * Payload of the default skill list and property selection calls: one property id and name plus
 * the WeekSkillBean list under it.
 */
package com.cmcc.amazingclass.week.bean;

import java.util.List;

public class ChooseWeekSkillTypeBean {
    public int skillPropertyId;
    public String skillPropertyName;
    public List<WeekSkillBean> schoolSkillResultList;
}
