/*
 * Plain holder for a school teacher's id, name and avatar URL, each with a getter and setter.
 * Being Serializable, it can be put whole into an Intent or Bundle.
 */
package com.cmcc.amazingclass.classes.bean;

import java.io.Serializable;

/**
 * A teacher of the school, offered when adding teachers to a class.
 */
public class SchoolTeacherBean implements Serializable {
    /**
     * Reads 0 until set.
     */
    private int id;
    private String userName;
    private String iconUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
