package com.cmcc.amazingclass.skill.bean;

import java.io.Serializable;

/**
 * The subject a class scores in by default.
 */
public class DefSubjectBean implements Serializable {

    private int id;
    private String subjectName;

    public int getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
