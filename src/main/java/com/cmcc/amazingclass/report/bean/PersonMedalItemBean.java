/*
 * One awarded medal record with its ids, text content and a createTime long.
 */
package com.cmcc.amazingclass.report.bean;

public class PersonMedalItemBean {
    public long id;
    public long medalStudentId;
    public String content;
    public long createTime;
}
