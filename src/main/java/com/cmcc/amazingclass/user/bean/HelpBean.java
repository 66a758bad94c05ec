package com.cmcc.amazingclass.user.bean;

/**
 * A help article, opened as a web page.
 */
public class HelpBean {

    private String title;
    private String url;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
