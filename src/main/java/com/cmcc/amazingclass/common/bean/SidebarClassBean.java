/*
 * One row of the teacher's class drawer, built for a sectioned multi-type list: SectionEntity
 * supplies the header flag and text, and MultiItemEntity supplies the row type an adapter uses to
 * pick a layout. Server data fills the class fields through the no-argument constructor, which
 * fixes the row as a non-header class row. Title and create rows come from the three-argument
 * constructor and leave every class field at its default.
 */
package com.cmcc.amazingclass.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

/**
 * A class in the teacher's drawer (row type 1). Group titles (2) and the create entry (3) are rows
 * of the same list, made with the (isHeader, header, itemType) constructor.
 */
public class SidebarClassBean extends SectionEntity implements Serializable, MultiItemEntity {
    private int id;
    private String className;
    private String icon;
    /**
     * Grade as an int; reads 0 when unset and is not checked against any range.
     */
    private int grade;
    private int schoolId;
    private String schoolName;
    private int classType;
    /**
     * Int flag rather than a boolean; 0 when unset.
     */
    private int isMaster;
    /**
     * Starts at 1 so any bean made without the three-argument constructor is a class row.
     */
    private int itemType = 1;

    /** Classes from the server come through here (Gson), so they are class rows. */
    public SidebarClassBean() {
        super(false, null);
    }

    /**
     * isHeader and header go to SectionEntity. Java runs the field initialiser (itemType = 1)
     * between super(...) and the body, so the assignment below is what replaces it.
     */
    public SidebarClassBean(boolean isHeader, String header, int itemType) {
        super(isHeader, header);
        this.itemType = itemType;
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

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public int getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(int isMaster) {
        this.isMaster = isMaster;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
