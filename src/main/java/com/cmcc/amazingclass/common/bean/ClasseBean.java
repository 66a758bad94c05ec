/*
 * Plain holder for a class's display name and icon, each with a getter and setter and nothing
 * else.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * A class a school teacher teaches.
 */
public class ClasseBean implements Serializable {
    private String className;
    private String icon;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
