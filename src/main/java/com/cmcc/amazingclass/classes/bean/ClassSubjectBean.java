/*
 * Plain holder for one class subject: id, name and a choice flag, each with a getter and setter
 * and no checks.
 */
package com.cmcc.amazingclass.classes.bean;

import java.io.Serializable;

/**
 * A subject of the class; isChoose is 1 when the teacher teaches it.
 */
public class ClassSubjectBean implements Serializable {
    private int id;
    private String subjectName;
    /**
     * An int flag rather than a boolean; it is 0 until set.
     */
    private int isChoose;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }
}
