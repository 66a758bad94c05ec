/*
 * Gson maps each field from the JSON key of the same name: title, descr, url, thumbImage and
 * isShare.
 */
package com.cmcc.amazingclass.common.ui.web;

import com.google.gson.Gson;

/**
 * What a web page hands to the app to share (through the JS bridge).
 */
public class WebShareBean {
    private String title;
    private String descr;
    private String url;
    private String thumbImage;
    /**
     * Gson matches JSON keys to field names, so the key must be isShare; the accessor names
     * isShare and setShare do not change that. A missing key reads as false.
     */
    private boolean isShare;

    /**
     * New Gson per call; absent keys leave the strings null, and a null str gives null.
     */
    public static WebShareBean objectFromData(String str) {
        return new Gson().fromJson(str, WebShareBean.class);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbImage() {
        return thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean isShare) {
        this.isShare = isShare;
    }
}
