/*
 * Data holder for one school notice: the school it belongs to, its text, a numeric creation time
 * and two int state codes. There is no logic; callers read status to tell read from unread.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * A school notice; status 0 is unread.
 */
public class SchoolMsgBean implements Serializable {
    private int schoolId;
    private String content;
    private long createTime;
    private int status;
    /**
     * A second state code beside status; the two are stored independently and nothing here ties
     * one to the other.
     */
    private int noticeStatus;

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }
}
