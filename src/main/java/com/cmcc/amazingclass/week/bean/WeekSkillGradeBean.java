/*
 * Serializable id and grade name. getGradeBean returns a new entry with id 0 and the name 全校.
 */
package com.cmcc.amazingclass.week.bean;

import java.io.Serializable;

public class WeekSkillGradeBean implements Serializable {
    public int id;
    public String gradeName;

    public static WeekSkillGradeBean getGradeBean(){
        WeekSkillGradeBean bean = new WeekSkillGradeBean();
        bean.id = 0;
        bean.gradeName = "全校";
        return bean;
    }
}
