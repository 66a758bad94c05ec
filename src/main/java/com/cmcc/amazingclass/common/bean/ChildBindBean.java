/*
 * Plain holder for a student's id, name and avatar URL, each with a getter and setter. Being
 * Serializable, it can be put whole into an Intent or Bundle.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * A student of the class that a parent can bind to.
 */
public class ChildBindBean implements Serializable {
    private int id;
    private String stuName;
    private String iconUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
