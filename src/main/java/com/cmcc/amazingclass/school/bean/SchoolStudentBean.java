/*
 * Serializable student record holding an avatar URL, a numeric id, an int bind flag and a name,
 * shown as one item type in a multi-type list.
 */
package com.cmcc.amazingclass.school.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SchoolStudentBean implements Serializable, MultiItemEntity {
    private String iconUrl;
    private int stuId;
    private int isBind;
    private String stuName;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    @Override
    public int getItemType() {
        // The constant 2 is the view type that a multi-item adapter reads to choose the layout for
        // every student row.
        return 2;
    }
}
