/*
 * Holds one work menu entry: a label, an int resId, an unchecked count and a new-marker flag.
 * Unlike the response beans, its fields are private, reached through accessors and set through a
 * constructor.
 */
package com.cmcc.amazingclass.work.bean;

import java.io.Serializable;

public class WorkChildModelBean implements Serializable {
    private String name;
    private int resId;
    /**
     * Not set by the constructor, so it stays 0 until setUnCheckNum is called.
     */
    private int unCheckNum = 0;
    private boolean showNew;


    /**
     * Sets every field except unCheckNum.
     */
    public WorkChildModelBean(String name, int resId, boolean showNew) {
        this.name = name;
        this.resId = resId;
        this.showNew = showNew;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getUnCheckNum() {
        return unCheckNum;
    }

    public void setUnCheckNum(int unCheckNum) {
        this.unCheckNum = unCheckNum;
    }

    public boolean isShowNew() {
        return showNew;
    }

    public void setShowNew(boolean showNew) {
        this.showNew = showNew;
    }
}
