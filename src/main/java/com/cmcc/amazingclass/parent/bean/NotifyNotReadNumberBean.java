/*
 * Unread notice counts, kept apart for class and school notices, plus a sum.
 */
package com.cmcc.amazingclass.parent.bean;

/**
 * 未读通知数量
 */
public class NotifyNotReadNumberBean {

    /**
     * 班级通知
     */
    private int classNoticeNumber;
    /***
     * 学校通知
     */
    private int schoolNoticeNumber;

    /**
     * 总数
     */
    private int sum;

    public int getClassNoticeNumber() {
        return classNoticeNumber;
    }

    public void setClassNoticeNumber(int classNoticeNumber) {
        this.classNoticeNumber = classNoticeNumber;
    }

    public int getSchoolNoticeNumber() {
        return schoolNoticeNumber;
    }

    public void setSchoolNoticeNumber(int schoolNoticeNumber) {
        this.schoolNoticeNumber = schoolNoticeNumber;
    }

    /**
     * sum is stored only through its own setter and is never computed from the class and school
     * counts, so it can differ from their total.
     */
    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
