/*
 * Data for the parent invitation screen: the class code, name and badge, and a list of
 * StudentListBean rows. StudentListBean extends SectionEntity, so title rows built with isHeader
 * true can sit among the students, and its only constructor makes every row state whether it is a
 * header. The outer class just stores and returns these values.
 */
package com.cmcc.amazingclass.common.bean.dto;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

/**
 * What the parent invitation screen shows: the class code and each student with whether a parent
 * is bound.
 */
public class InviteParentDto implements Serializable {
    /**
     * The class code as a number; 0 when unset.
     */
    private int classCode;
    private String className;
    private String classIcon;
    private List<StudentListBean> studentList;

    public int getClassCode() {
        return classCode;
    }

    public void setClassCode(int classCode) {
        this.classCode = classCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassIcon() {
        return classIcon;
    }

    public void setClassIcon(String classIcon) {
        this.classIcon = classIcon;
    }

    public List<StudentListBean> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<StudentListBean> studentList) {
        this.studentList = studentList;
    }

    /**
     * Static nested class, so it needs no outer instance; header rows leave stuName, iconUrl and
     * isBind at their defaults.
     */
    public static class StudentListBean extends SectionEntity implements Serializable {
        private String stuName;
        private String iconUrl;
        /**
         * Int flag for whether a parent is bound; an unset value reads 0.
         */
        private int isBind;

        /**
         * Pass true and the title for a header row, false and null for a student row.
         */
        public StudentListBean(boolean isHeader, String header) {
            super(isHeader, header);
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

        public int getIsBind() {
            return isBind;
        }

        public void setIsBind(int isBind) {
            this.isBind = isBind;
        }
    }
}
