/*
 * Counts for course applications, school and class notices and unrevised homework, plus a sum.
 */
package com.cmcc.amazingclass.parent.bean;

public class checkSelectCourseBean {

    public int interestApplyingCount;
    public int schoolNoticeNumber;
    public int classNoticeNumber;
    public int homeworkNotReviseCount;
    public int sum;

}
