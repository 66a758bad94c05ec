package com.cmcc.amazingclass.skill.bean;

/**
 * Another class of the teacher whose skills in a subject can be imported.
 */
public class SubjectSkillModleBean {

    private int id;
    private String className;
    private String subjectName;

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
