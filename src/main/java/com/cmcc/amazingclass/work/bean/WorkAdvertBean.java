package com.cmcc.amazingclass.work.bean;

/**
 * An advert of the class notice page; isShare 1 lets the opened page be shared.
 */
public class WorkAdvertBean {

    private String title;
    private String bannerUrl;
    private String linkUrl;
    private int linkType;
    private int isShare;

    public String getTitle() {
        return title;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getIsShare() {
        return isShare;
    }
}
