package com.cmcc.amazingclass.parent.bean;

import java.io.Serializable;

/**
 * One child bound to the parent account; isCurrent is 1 for the child now selected.
 */
public class ChildListBean implements Serializable {

    private int stuId;
    private String stuName;
    private String className;
    private String iconUrl;
    private int isCurrent;

    public int getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getClassName() {
        return className;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIsCurrent() {
        return isCurrent;
    }

    /** What the child switch wheel shows. */
    @Override
    public String toString() {
        return stuName + " " + className;
    }
}
