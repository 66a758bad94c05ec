/*
 * Serializable id and name pair for a skill type choice. toString returns only the name.
 * getGradeBean builds a fresh entry with id 0 and the label 全部.
 */
package com.cmcc.amazingclass.week.bean;

import java.io.Serializable;

public class WeekDetailSkillTypeBean implements Serializable {
    public int id;
    public String name;

    @Override
    public String toString() {
        return name;
    }

    public static WeekDetailSkillTypeBean getGradeBean(){
        WeekDetailSkillTypeBean bean = new WeekDetailSkillTypeBean();
        bean.id = 0;
        bean.name = "全部";
        return bean;
    }
}
