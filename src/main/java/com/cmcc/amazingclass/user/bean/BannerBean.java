package com.cmcc.amazingclass.user.bean;

/**
 * A banner of the help page; tapping it opens url.
 */
public class BannerBean {

    private String image;
    private String title;
    private String url;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
