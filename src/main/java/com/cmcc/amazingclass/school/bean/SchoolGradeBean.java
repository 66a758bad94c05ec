package com.cmcc.amazingclass.school.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cmcc.amazingclass.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * A grade of the school: top row of the mail tree, its classes below it. number counts the
 * parents of one mail state, stuNumber the grade's students. Joined by id when sent.
 */
public class SchoolGradeBean extends AbstractExpandableItem<SchoolClassBean>
        implements MultiItemEntity, Serializable, StringUtils.IStringAppendComma {

    private int id;
    private String gradeName;
    private int number;
    private int stuNumber;
    private List<SchoolClassBean> classList;
    /** Row type: 0 grade row, 3 when used as a group title. */
    private int itemType;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getNumber() {
        return number;
    }

    public int getStuNumber() {
        return stuNumber;
    }

    public List<SchoolClassBean> getClassList() {
        return classList;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public Object getAppendComma() {
        return id;
    }
}
