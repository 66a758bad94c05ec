/*
 * Gathers a teacher's message overview in one object: three groups of title or text, time and
 * count, covering system notices, school notices and join-school requests, plus a list of class
 * message entries. Callers read each group through its own getter pair.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherMessageBean implements Serializable {

    /**
     * systemNoticeTitle : string
     * systemNoticeTime : string
     * systemNoticeCount : 0
     * schoolNotice : string
     * schoolTime : 0
     * schoolNoticeCount : 0
     * joinSchoolNotice : string
     * joinSchoolTime : 0
     * joinSchoolCount : 0
     */

    private String systemNoticeTitle;
    private String systemNoticeTime;
    /**
     * Unlike the same field in TabSchoolMsgBean, this count is a plain int, so it reads 0 when the
     * value was never set.
     */
    private int systemNoticeCount;
    private String schoolNotice;
    /**
     * The school notice time is stored as a long number, not as a formatted string.
     */
    private long schoolTime;
    private int schoolNoticeCount;
    private String joinSchoolNotice;
    /**
     * The join-school time is likewise a long number.
     */
    private long joinSchoolTime;
    private int joinSchoolCount;
    /**
     * Holds per-class message entries; it stays null until setList is called or the field is
     * filled from data.
     */
    private List<TabClssMsgBean> list;



    public String getSystemNoticeTitle() {
        return systemNoticeTitle;
    }

    public void setSystemNoticeTitle(String systemNoticeTitle) {
        this.systemNoticeTitle = systemNoticeTitle;
    }

    public String getSystemNoticeTime() {
        return systemNoticeTime;
    }

    public void setSystemNoticeTime(String systemNoticeTime) {
        this.systemNoticeTime = systemNoticeTime;
    }

    public int getSystemNoticeCount() {
        return systemNoticeCount;
    }

    public void setSystemNoticeCount(int systemNoticeCount) {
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

    public List<TabClssMsgBean> getList() {
        return list;
    }

    public void setList(List<TabClssMsgBean> list) {
        this.list = list;
    }


}
