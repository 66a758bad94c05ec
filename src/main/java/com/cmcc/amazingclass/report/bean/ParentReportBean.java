/*
 * Holds one report sent to a parent as read-only data: sender, class, student, time and the page
 * to open. The fields are filled from outside and read through getters.
 */
package com.cmcc.amazingclass.report.bean;

/**
 * A growth report sent to a parent; linkUrl is the report page.
 */
public class ParentReportBean {

    private String userName;
    private String iconUrl;
    private String className;
    private String stuName;
    private long createTime;
    /**
     * The report content is not stored here; only this link to it is.
     */
    private String linkUrl;

    public String getUserName() {
        return userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getClassName() {
        return className;
    }

    public String getStuName() {
        return stuName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
