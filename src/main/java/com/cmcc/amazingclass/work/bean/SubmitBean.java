package com.cmcc.amazingclass.work.bean;

import com.cmcc.amazingclass.common.utils.StringUtils;
import java.io.Serializable;

/**
 * A parent's hand-in for a homework as the teacher sees it. type 1 handed in; bind 1 parent bound; isRevise 2 sent back to redo. Joined by id when sent.
 */
public class SubmitBean implements Serializable, StringUtils.IStringAppendComma {

    private int id;
    private int homeWorkId;
    private int stuId;
    private String stuName;
    private String iconUrl;
    private int type;
    private int bind;
    private int isRead;
    private int isComment;
    private int isRevise;
    private int teacherMark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHomeWorkId() {
        return homeWorkId;
    }

    public int getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getType() {
        return type;
    }

    public int getBind() {
        return bind;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsRevise() {
        return isRevise;
    }

    public int getTeacherMark() {
        return teacherMark;
    }

    @Override
    public Object getAppendComma() {
        return id;
    }
}
