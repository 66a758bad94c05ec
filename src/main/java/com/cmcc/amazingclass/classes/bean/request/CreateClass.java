/*
 * Plain holder for the create-class request fields, each with a getter and setter and no checks.
 */
package com.cmcc.amazingclass.classes.bean.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of the create-class request.
 */
public class CreateClass implements Serializable {
    private String className;
    private String classNid;
    /**
     * Held as a String here, though JoinClassBean keeps grade as an int.
     */
    private String grade;
    /**
     * Starts as an empty list, so subject ids can be added at once; setSubjectList replaces it
     * whole.
     */
    private List<Integer> subjectList = new ArrayList<>();

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassNid() {
        return classNid;
    }

    public void setClassNid(String classNid) {
        this.classNid = classNid;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public List<Integer> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<Integer> subjectList) {
        this.subjectList = subjectList;
    }
}
