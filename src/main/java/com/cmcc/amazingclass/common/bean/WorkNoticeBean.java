/*
 * Holds the counts for one homework or notice; WorkBean keeps one of these as homeWorkNotice.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * Counts of a homework or notice: sent to, submitted, read, confirmed.
 */
public class WorkNoticeBean implements Serializable {
    /**
     * totalNum is not checked against the other counts, so submitNum, checked or verified keep
     * whatever values are set, even larger ones.
     */
    private int totalNum;
    private int submitNum;
    private int checked;
    private int verified;
    /**
     * Stored as given; it is not derived from the counts above.
     */
    private int teacherCheck;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getSubmitNum() {
        return submitNum;
    }

    public void setSubmitNum(int submitNum) {
        this.submitNum = submitNum;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getTeacherCheck() {
        return teacherCheck;
    }

    public void setTeacherCheck(int teacherCheck) {
        this.teacherCheck = teacherCheck;
    }
}
