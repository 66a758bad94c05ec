package com.cmcc.amazingclass.school.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A class under a grade in the mail tree; its parents are loaded on first open. type is the mail
 * state group it is listed in (1 not read, 2 read, 3 not confirmed, 4 confirmed).
 */
public class SchoolClassBean extends AbstractExpandableItem<SchoolStudentBean>
        implements MultiItemEntity, Serializable {

    private int id;
    private String className;
    private int number;
    private int type;

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public int getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
