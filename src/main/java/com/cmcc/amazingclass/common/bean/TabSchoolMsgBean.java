/*
 * Carries the summary shown on a school message tab: the latest system notice's title, time and
 * count, plus the latest school notice's text, time and count.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * 用于展示学校通知，系统消息，校方发送的消息
 */
public class TabSchoolMsgBean implements Serializable {

    /**
     * The three system-notice fields are typed Object, so readers must check or cast them;
     * TeacherMessageBean types the same values as String, String and int.
     */
    private Object systemNoticeTitle;
    private Object systemNoticeTime;
    private Object systemNoticeCount;
    private String schoolNotice;
    /**
     * The school notice time is kept as a long number.
     */
    private long schoolTime;
    /**
     * Number of school notices, set independently of the text above.
     */
    private int schoolNoticeCount;

    public Object getSystemNoticeTitle() {
        return systemNoticeTitle;
    }

    public void setSystemNoticeTitle(Object systemNoticeTitle) {
        this.systemNoticeTitle = systemNoticeTitle;
    }

    public Object getSystemNoticeTime() {
        return systemNoticeTime;
    }

    public void setSystemNoticeTime(Object systemNoticeTime) {
        this.systemNoticeTime = systemNoticeTime;
    }

    public Object getSystemNoticeCount() {
        return systemNoticeCount;
    }

    public void setSystemNoticeCount(Object systemNoticeCount) {
        this.systemNoticeCount = systemNoticeCount;
    }

    public String getSchoolNotice() {
        return schoolNotice;
    }

    public void setSchoolNotice(String schoolNotice) {
        this.schoolNotice = schoolNotice;
    }

    public long getSchoolTime() {
        return schoolTime;
    }

    public void setSchoolTime(long schoolTime) {
        this.schoolTime = schoolTime;
    }

    public int getSchoolNoticeCount() {
        return schoolNoticeCount;
    }

    public void setSchoolNoticeCount(int schoolNoticeCount) {
        this.schoolNoticeCount = schoolNoticeCount;
    }

}
