/*
 * Read-only holder of one transcript notice, with getters only. transcriptContent is kept as a
 * single String, whatever its inner format.
 */
package com.cmcc.amazingclass.parent.bean;

import java.io.Serializable;

/**
 * A transcript published to a parent; verify is 2 once the parent has confirmed it.
 */
public class StudentTranscriptBean implements Serializable {

    private int transcriptId;
    private String transcriptName;
    private String transcriptContent;
    /**
     * noticeVerifyId is kept apart from transcriptId, and the class does not relate the two ids.
     */
    private int noticeVerifyId;
    private int stuId;
    private String stuName;
    private String className;
    private String userName;
    private String iconUrl;
    private long createTime;
    /**
     * feedBack, verify and verifyNumber are plain ints that default to 0 when absent, so an
     * unfilled verify reads as not confirmed under the 2-for-confirmed rule.
     */
    private int feedBack;
    private int verify;
    private int verifyNumber;

    public int getTranscriptId() {
        return transcriptId;
    }

    public String getTranscriptName() {
        return transcriptName;
    }

    public String getTranscriptContent() {
        return transcriptContent;
    }

    public int getNoticeVerifyId() {
        return noticeVerifyId;
    }

    public int getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getClassName() {
        return className;
    }

    public String getUserName() {
        return userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFeedBack() {
        return feedBack;
    }

    public int getVerify() {
        return verify;
    }

    public int getVerifyNumber() {
        return verifyNumber;
    }
}
