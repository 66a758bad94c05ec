/*
 * One student's read/confirm record for a homework or notice: id, name, avatar URL and two int
 * codes. getAppendComma gives the id for StringUtils.IStringAppendComma.
 */
package com.cmcc.amazingclass.common.bean;

import com.cmcc.amazingclass.common.utils.StringUtils;

import java.io.Serializable;

/**
 * A parent's read/confirm state of a homework or notice.
 */
public class WorkCheckBean implements Serializable, StringUtils.IStringAppendComma {
    private int id;
    private String stuName;
    private String iconUrl;
    /**
     * type and bind are separate int codes stored as given; each reads 0 when unset.
     */
    private int type;
    private int bind;

    @Override
    public Object getAppendComma() {
        return id;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }
}
