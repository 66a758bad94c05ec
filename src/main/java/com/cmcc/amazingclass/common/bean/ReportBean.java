/*
 * Plain data holder for one report entry: a type code, title, content, two image URLs, two time
 * fields, a url, a share flag and a medal rank id. Every field is private with a matching getter
 * and setter and no logic, so any value the server sends is kept as is.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * A report (weekly, term, medal ...) in the report list.
 */
public class ReportBean implements Serializable {
    /**
     * Report kind as a number; the class checks no range, so any value set is returned unchanged.
     */
    private int type;
    private String title;
    private String content;
    private String iconUrl;
    private String photoUrl;
    /**
     * Numeric time stamp, kept apart from the text in reportTime; neither is derived from the
     * other here.
     */
    private long createTime;
    private String reportTime;
    private String url;
    /**
     * Stored as an int rather than a boolean; whatever number is set comes back from getIsShare
     * unchanged.
     */
    private int isShare;
    /**
     * Reads 0 when never set, like every int field here.
     */
    private int medalRankId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getMedalRankId() {
        return medalRankId;
    }

    public void setMedalRankId(int medalRankId) {
        this.medalRankId = medalRankId;
    }
}
