/*
 * Plain holder for a child's name and class name, each with a getter and setter and no other
 * logic.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * The child a bind request was sent for.
 */
public class BindChildBean implements Serializable {
    private String stuName;
    /**
     * Only names are held here, not ids.
     */
    private String className;

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
