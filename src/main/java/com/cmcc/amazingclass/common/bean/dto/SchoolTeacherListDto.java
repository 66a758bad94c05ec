/*
 * Holds three lists of TeacherBean, named superManagers, teachers and managers, in one
 * serializable object. Each list is stored and returned as given, and nothing here stops one
 * teacher from appearing in more than one list.
 */
package com.cmcc.amazingclass.common.bean.dto;

import com.cmcc.amazingclass.common.bean.TeacherBean;

import java.io.Serializable;
import java.util.List;

public class SchoolTeacherListDto implements Serializable {

    /**
     * The three lists stay null until set, and nothing sorts or de-duplicates them.
     */
    private List<TeacherBean> superManagers;

    private List<TeacherBean> teachers;

    private List<TeacherBean> managers;


    public List<TeacherBean> getSuperManagers() {
        return superManagers;
    }

    public void setSuperManagers(List<TeacherBean> superManagers) {
        this.superManagers = superManagers;
    }

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeacherBean> teachers) {
        this.teachers = teachers;
    }

    public List<TeacherBean> getManagers() {
        return managers;
    }

    public void setManagers(List<TeacherBean> managers) {
        this.managers = managers;
    }
}
