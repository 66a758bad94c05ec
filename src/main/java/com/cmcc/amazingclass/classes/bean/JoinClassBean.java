/*
 * Serves two kinds of row in a sectioned class list through its single constructor. SectionEntity
 * keeps the header flag and title, and this class adds the class data. The class fields are filled
 * afterwards through plain setters that do no checks.
 */
package com.cmcc.amazingclass.classes.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A class the user belongs to (created, joined or interest). A header row of the class list is
 * made with the (isHeader, header) constructor. classType 2 is an interest class.
 */
public class JoinClassBean extends SectionEntity implements Serializable {
    /**
     * The class's own id, kept apart from createId.
     */
    private int id;
    private String className;
    private String icon;
    private int createId;
    private String createUserName;
    /**
     * Only the value 2 is given a meaning by this class; it reads 0 until set.
     */
    private int classType;
    private int studentNum;
    /**
     * grade holds a number and gradeName its display text; nothing here keeps the two in step.
     */
    private int grade;
    private String gradeName;
    /**
     * Held as a String, unlike the int id.
     */
    private String classNid;
    /**
     * Null until set, not empty, so readers must check before iterating.
     */
    private List<String> subjectName;

    /**
     * For a class row pass false; the header text is then not read by this class.
     */
    public JoinClassBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassNid() {
        return classNid;
    }

    public void setClassNid(String classNid) {
        this.classNid = classNid;
    }

    public List<String> getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(List<String> subjectName) {
        this.subjectName = subjectName;
    }
}
