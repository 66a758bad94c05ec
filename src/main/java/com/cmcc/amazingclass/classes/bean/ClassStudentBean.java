/*
 * Plain data holder for one student's icons, name, id and isBind value.
 */
package com.cmcc.amazingclass.classes.bean;

public class ClassStudentBean {
    public String iconUrl;
    public String stuIcon;
    public String stuName;
    public long stuId;
    public int isBind;

}
