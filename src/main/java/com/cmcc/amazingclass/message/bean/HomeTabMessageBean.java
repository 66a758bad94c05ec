/*
 * Holds one message-tab row as plain fields with getters and setters and no logic. It is
 * Serializable, so instances can go into a Bundle or an Intent extra.
 */
package com.cmcc.amazingclass.message.bean;

import java.io.Serializable;

/**
 * A row of the message tab: one kind of message with its latest text and unread count.
 */
public class HomeTabMessageBean implements Serializable {
    /**
     * type is not checked against any set of values, and any int is kept as given.
     */
    private int type;
    private String title;
    private String content;
    private String iconUrl;
    /**
     * time is a long stored unchanged, and no unit or time-zone conversion happens in this class.
     */
    private long time;
    /**
     * notReadCount is stored without clamping, so zero or negative values are kept as set.
     */
    private int notReadCount;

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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getNotReadCount() {
        return notReadCount;
    }

    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }
}
