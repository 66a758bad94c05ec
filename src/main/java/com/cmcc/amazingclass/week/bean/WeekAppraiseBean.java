/*
 * Serializable pair of a display label and an int type for the appraise choice. getAppraiseBean
 * returns a new instance on every call, labelled ALL_APPRAISE with type 0.
 */
package com.cmcc.amazingclass.week.bean;

import java.io.Serializable;

import static com.cmcc.amazingclass.week.WeekConstant.ALL_APPRAISE;

public class WeekAppraiseBean implements Serializable{
    public String con;
    public int type;

    public WeekAppraiseBean(String con, int type) {
        this.con = con;
        this.type = type;
    }

    /**
     * 班级一周默认的点评类型
     * @return appraiseBean
     */
    public static WeekAppraiseBean getAppraiseBean(){
        WeekAppraiseBean bean = new WeekAppraiseBean(ALL_APPRAISE,0);
        return bean;
    }
}
