/*
 * Pairs one SchoolDataBean with the TeacherBean rows for that school; both are stored as set, so
 * either can be null.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A school with its teachers, shown before joining.
 */
public class SchoolDetailDto implements Serializable {
    private SchoolDataBean school;
    /**
     * TeacherBean is a SectionEntity, so this list can go straight to a sectioned list adapter; no
     * title rows are added here.
     */
    private List<TeacherBean> teachers;

    public SchoolDataBean getSchool() {
        return school;
    }

    public void setSchool(SchoolDataBean school) {
        this.school = school;
    }

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeacherBean> teachers) {
        this.teachers = teachers;
    }
}
