/*
 * One student row from getDakNoHaved. It is also reused for the student lists in the statistics
 * beans.
 */
package com.cmcc.amazingclass.work.bean;

import java.io.Serializable;

public class TeacherDakaRecordNoHaveItemBean implements Serializable{
    public int parentId;

    public int stuId;
    public String stuName;
    public String iconUrl;

    public int isAttention;//0未关注1已关注

}
