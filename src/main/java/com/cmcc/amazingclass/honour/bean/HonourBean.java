/*
 * Holds one honour record as plain data: the student and class it belongs to, the honour name,
 * level name, type name and company, two long time values, its state and medalStatus, the refusal
 * reason, the importing user's name, and its photos. Every field is read and written only through
 * its own getter and setter, with no checks or conversion. Any value, including null strings and a
 * null list, passes through unchanged.
 */
package com.cmcc.amazingclass.honour.bean;

import com.cmcc.amazingclass.common.bean.PhotoBean;

import java.io.Serializable;
import java.util.List;

/**
 * A student's honour (award). state is its review state; medalStatus whether a medal was given.
 */
public class HonourBean implements Serializable {
    /**
     * The int fields default to 0, so a 0 id, stuId or classId cannot be told apart from a value
     * that was never set.
     */
    private int id;
    private int stuId;
    private String stuName;
    private int classId;
    private String className;
    private String honorName;
    private String honorLevelName;
    private String honorTypeName;
    private String honorCompany;
    /**
     * honorTime and modifyTime are raw long values kept in whatever unit the caller stores, and
     * both are 0 until set.
     */
    private long honorTime;
    private long modifyTime;
    /**
     * The setters for state and medalStatus accept any int; no range is enforced here.
     */
    private int state;
    private int medalStatus;
    private String refuseReason;
    private String importUserName;
    /**
     * Java serialization of this bean succeeds only if the PhotoBean elements in this list are
     * themselves Serializable.
     */
    private List<PhotoBean> photos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public String getHonorLevelName() {
        return honorLevelName;
    }

    public void setHonorLevelName(String honorLevelName) {
        this.honorLevelName = honorLevelName;
    }

    public String getHonorTypeName() {
        return honorTypeName;
    }

    public void setHonorTypeName(String honorTypeName) {
        this.honorTypeName = honorTypeName;
    }

    public String getHonorCompany() {
        return honorCompany;
    }

    public void setHonorCompany(String honorCompany) {
        this.honorCompany = honorCompany;
    }

    public long getHonorTime() {
        return honorTime;
    }

    public void setHonorTime(long honorTime) {
        this.honorTime = honorTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMedalStatus() {
        return medalStatus;
    }

    public void setMedalStatus(int medalStatus) {
        this.medalStatus = medalStatus;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getImportUserName() {
        return importUserName;
    }

    public void setImportUserName(String importUserName) {
        this.importUserName = importUserName;
    }

    public List<PhotoBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoBean> photos) {
        // Stores the given list reference as is, so later changes to that list show through
        // getPhotos, and null stays null.
        this.photos = photos;
    }
}
