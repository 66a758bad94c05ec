/*
 * Skill property with a skill count, an id and a name. flag holds a checkbox state, and toString
 * returns only schoolPropertyName.
 */
package com.cmcc.amazingclass.week.bean;

/**
 * "count": 12,
 * "skillPropertyId": 388,
 * "flag":false,
 * "schoolPropertyName": "身体素质"
 */

public class WeekSkillTypeBean {
    public int count;
    public int skillPropertyId;
    public String schoolPropertyName;
    public boolean flag;//checkbox状态

    @Override
    public String toString() {
        return schoolPropertyName;
    }
}
