/*
 * Plain holder for a class: id, name, and teacher and student counts, each with a getter and
 * setter. Being Serializable, it can be put whole into an Intent or Bundle.
 */
package com.cmcc.amazingclass.classes.bean;

import java.io.Serializable;

/**
 * A class of the school that the teacher can pick to teach in.
 */
public class ClassListBean implements Serializable {
    private int id;
    private String className;
    /**
     * Both counts read 0 until set, so an unset count looks the same as an empty one.
     */
    private int teacherNum;
    private int studentNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getTeacherNum() {
        return teacherNum;
    }

    public void setTeacherNum(int teacherNum) {
        this.teacherNum = teacherNum;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }
}
