/*
 * Plain holder for a teacher row: id, name, phone, avatar URL and subject names, each with a
 * getter and setter and no checks. Being Serializable, it can be put whole into an Intent or
 * Bundle.
 */
package com.cmcc.amazingclass.classes.bean;

import java.io.Serializable;

/**
 * A teacher of the class on the class detail screen.
 */
public class ClassDetailTeacherBean implements Serializable {
    /**
     * Reads 0 until set, like any int field.
     */
    private int id;
    private String userName;
    private String phone;
    private String iconUrl;
    private String subjectNames;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSubjectNames() {
        return subjectNames;
    }

    public void setSubjectNames(String subjectNames) {
        this.subjectNames = subjectNames;
    }
}
