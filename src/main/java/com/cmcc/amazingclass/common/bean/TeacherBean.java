/*
 * A teacher of the school, extending SectionEntity so one type serves as both the data rows and
 * the title rows of a sectioned list. The only constructor takes two arguments, so every instance,
 * data rows included, states its header flag. Fields hold contact, role, join time, subject and a
 * ClasseBean list with no logic.
 */
package com.cmcc.amazingclass.common.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A teacher of the school. Title rows of the teacher list use the (isHeader, header) constructor.
 */
public class TeacherBean extends SectionEntity implements Serializable {
    private int id;
    private String userName;
    private String iconUrl;
    private String phone;
    private int role;
    /**
     * Numeric join time stamp; the bean formats nothing.
     */
    private long joinTime;
    private String subjectName;
    /**
     * ClasseBean entries for the teacher; null until set.
     */
    private List<ClasseBean> classList;

    /**
     * Data rows pass false and null; title rows pass true and the title text, leaving every
     * teacher field at its default.
     */
    public TeacherBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public List<ClasseBean> getClassList() {
        return classList;
    }

    public void setClassList(List<ClasseBean> classList) {
        this.classList = classList;
    }
}
