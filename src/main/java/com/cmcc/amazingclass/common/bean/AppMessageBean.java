/*
 * Plain holder for an app message: title, picture URL, link URL, link type and share flag, each
 * with a getter and setter and no checks.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * A message the app shows in a dialog on the home screen; tapping it opens linkUrl.
 */
public class AppMessageBean implements Serializable {
    private String title;
    private String photoUrl;
    private String linkUrl;
    /**
     * linkType and isShare are int codes whose values this class does not interpret; both read 0
     * until set.
     */
    private int linkType;
    private int isShare;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }
}
