/*
 * Push notification extras that Gson maps from the JSON keys status, contentId and linkValue;
 * Serializable, so the bean can be stored in a Bundle as one value.
 */
package com.cmcc.amazingclass.common.push.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The extras of a push notification.
 */
public class NewMsgBean implements Serializable {
    private int status;
    private int contentId;
    private String linkValue;

    /**
     * A key absent from the JSON keeps its default, 0 for status and contentId and null for
     * linkValue; a null str gives null instead of a bean.
     */
    public static NewMsgBean objectFromData(String str) {
        return new Gson().fromJson(str, NewMsgBean.class);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }
}
