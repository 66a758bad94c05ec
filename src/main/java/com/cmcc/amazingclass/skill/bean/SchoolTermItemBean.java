/*
 * Public-field record of one term returned in getSchoolTerm lists; start and end stay strings.
 */
package com.cmcc.amazingclass.skill.bean;

public class SchoolTermItemBean {

    public int id;
    public int termYearSetId;
    public String name;
    public String isactive;
    public String startTime;
    public String endTime;
    public long createTime;
    public long modifyTime;
}
