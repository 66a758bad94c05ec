/*
 * Carries the summary for verification messages: the latest join-school request text, its time as
 * a long, and how many requests there are.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

public class TabVerifyMsgBean implements Serializable {
    private String joinSchoolNotice;
    private long joinSchoolTime;
    /**
     * Count of join-school requests, kept separate from the latest request's text.
     */
    private int joinSchoolCount;

    public String getJoinSchoolNotice() {
        return joinSchoolNotice;
    }

    public void setJoinSchoolNotice(String joinSchoolNotice) {
        this.joinSchoolNotice = joinSchoolNotice;
    }

    public long getJoinSchoolTime() {
        return joinSchoolTime;
    }

    public void setJoinSchoolTime(long joinSchoolTime) {
        this.joinSchoolTime = joinSchoolTime;
    }

    public int getJoinSchoolCount() {
        return joinSchoolCount;
    }

    public void setJoinSchoolCount(int joinSchoolCount) {
        this.joinSchoolCount = joinSchoolCount;
    }
}
