/*
 * A course selection message for one student, with class, user, content, status and creation time.
 */
package com.cmcc.amazingclass.parent.bean;

public class SelectCourseBean {

    public String className;
    public String content;
    public long createTime;
    public String iconUrl;
    public int id;
    public int status;
    public int stuId;
    public String stuName;
    public int userId;
    public String userName;

}
