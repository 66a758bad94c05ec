package com.cmcc.amazingclass.common.push.bean;

import java.io.Serializable;

/**
 * A notice pushed to the app: a web link (type 2) or a page of the app (type 1).
 */
public class PushNotifyBean implements Serializable {
    private int linkType;
    private String linkUrl;
    private String linkValue;

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }
}
