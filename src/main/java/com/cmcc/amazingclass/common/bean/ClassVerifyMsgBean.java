/*
 * Plain holder for one join request: its id, the parent's name and avatar, the message text and a
 * status code, with getters and setters only.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * A parent's request to join a class, waiting for the head teacher.
 */
public class ClassVerifyMsgBean implements Serializable {
    private int id;
    private String parentName;
    private String iconUrl;
    private String content;
    /**
     * An int code whose values this class does not give a meaning; it reads 0 until set.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
