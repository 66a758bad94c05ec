package com.cmcc.amazingclass.classes.bean;

import java.io.Serializable;

/**
 * Another teacher of the class, one the head teacher role can be handed to.
 */
public class ClassOtherTeacherBean implements Serializable {
    private int userId;
    private String userName;
    private String iconUrl;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
