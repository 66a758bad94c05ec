package com.cmcc.amazingclass.week.bean;

import com.cmcc.amazingclass.common.utils.StringUtils;

/**
 * A teacher of the week rating; isManager 1 for the manager. Joined by userId when sent.
 */
public class WeekTeacherBean implements StringUtils.IStringAppendComma {

    private int userId;
    private String userName;
    private String iconUrl;
    private String subjectName;
    private int isManager;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getIsManager() {
        return isManager;
    }

    @Override
    public Object getAppendComma() {
        return userId;
    }
}
