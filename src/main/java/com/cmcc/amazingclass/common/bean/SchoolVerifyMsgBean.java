/*
 * Data holder for one join request: an id, the applicant's name, avatar URL and subject, and an
 * int status. The class adds no rules, so status codes are kept exactly as set.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * A teacher's request to join the school.
 */
public class SchoolVerifyMsgBean implements Serializable {
    private int id;
    private String userName;
    private String iconUrl;
    private String subjectName;
    /**
     * Reads 0 when never set; nothing here limits which codes are allowed.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
