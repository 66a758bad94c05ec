/*
 * Holds one student's rank row, with class and icon details.
 */
package com.cmcc.amazingclass.lesson.bean;

public class MedalTypeListItemBean {
    public int stuId;
    public int classId;
    public String iconUrl;
    public String stuName;
    public String className;
    public int rank;
}
