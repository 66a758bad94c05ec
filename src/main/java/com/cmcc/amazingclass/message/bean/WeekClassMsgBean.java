/*
 * Carries one row of the week class-review list and serves two other parts of the code. As a
 * MultiItemEntity it gives the list adapter the row kind through getItemType. As an
 * IStringAppendComma it gives StringUtils the id to join into a comma list. The rest of the class
 * is plain get/set fields.
 */
package com.cmcc.amazingclass.message.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cmcc.amazingclass.common.utils.StringUtils;

import java.io.Serializable;

/**
 * A class review of the week message list. type picks the row: 5 a review, 4 the separator
 * between unread and earlier reviews.
 */
public class WeekClassMsgBean implements Serializable, MultiItemEntity, StringUtils.IStringAppendComma {
    private int id;
    /**
     * type alone decides the row layout, because getItemType returns it unchanged; calling setType
     * on an item therefore switches the layout it is drawn with.
     */
    private int type;
    private int classId;
    private String className;
    private String userName;
    private String iconUrl;
    private String skillName;
    /**
     * score is a plain int with no range check, so its sign and size are whatever was set.
     */
    private int score;
    /**
     * createTime is a long kept as given; this class fixes no unit for it.
     */
    private long createTime;

    @Override
    public int getItemType() {
        return type;
    }

    /** Unread reviews are sent back by id when the next page is asked for. */
    @Override
    public Object getAppendComma() {
        // Returns the int id boxed as an Integer, which StringUtils.appendComma joins with the ids
        // of the other unread items.
        return id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
