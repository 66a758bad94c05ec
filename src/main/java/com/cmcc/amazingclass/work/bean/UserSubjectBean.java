/*
 * Id and name of one subject as the server returns it, read only through getters.
 */
package com.cmcc.amazingclass.work.bean;

/**
 * A subject the teacher teaches.
 */
public class UserSubjectBean {

    private int id;
    private String subjectName;

    public int getId() {
        return id;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
