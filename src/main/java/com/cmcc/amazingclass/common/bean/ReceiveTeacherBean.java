package com.cmcc.amazingclass.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cmcc.amazingclass.common.utils.StringUtils;

import java.io.Serializable;

/**
 * A teacher who can receive a school mail (row type 1; title rows made by the app are type 0).
 * Two beans are the same teacher when their userIds match, so a selection survives being passed
 * between screens.
 */
public class ReceiveTeacherBean implements Serializable, MultiItemEntity, StringUtils.IStringAppendComma {
    private int userId;
    private String userName;
    private String iconUrl;
    private int itemType = 1;

    @Override
    public Object getAppendComma() {
        return userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReceiveTeacherBean)) return false;
        return userId == ((ReceiveTeacherBean) o).userId;
    }

    @Override
    public int hashCode() {
        return userId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
