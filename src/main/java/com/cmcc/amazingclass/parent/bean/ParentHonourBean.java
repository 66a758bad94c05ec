/*
 * Holds one student honour record with plain getters and setters and no logic of its own. Its
 * fields cover the honour itself (name, type and level names, awarding body, time, icon), whom it
 * belongs to (school, class, student), who created or last changed it, and its review (auditor,
 * audit time, state, refusal reason). It is Serializable, so it can travel inside
 * HomeMessageDto.ListBean, which stores one as stuHonorParentResult.
 */
package com.cmcc.amazingclass.parent.bean;

import java.io.Serializable;

public class ParentHonourBean implements Serializable {

    /**
     * auditTime and auditorId record the review, while state and refuseReason further down hold
     * its outcome; this class links or checks none of them.
     */
    private long auditTime;
    private int auditorId;
    /**
     * byzd is a String passed through untouched; nothing here reads or changes it.
     */
    private String byzd;
    private int classId;
    /**
     * createType, importParentId and importTeacherId record how the record was created; nothing
     * here enforces which of them is filled.
     */
    private int createType;
    private String honorCompany;
    private String honorLevelName;
    private String honorName;
    private long honorTime;
    private String honorTypeName;
    private String iconUrl;
    private int id;
    private int importParentId;
    private int importTeacherId;
    /**
     * isactive is kept as a String, not a boolean; no parsing or conversion happens here.
     */
    private String isactive;
    /**
     * modifyId and modifyType describe the last change and are set independently of the create
     * fields.
     */
    private int modifyId;
    private int modifyType;
    private String refuseReason;
    /**
     * schoolId, classId and stuId place the honour; they are independent setters with no
     * consistency check between them.
     */
    private int schoolId;
    /**
     * state and type are raw ints with no constants or range checks in this class, so any int is
     * accepted.
     */
    private int state;
    private int stuId;
    private String stuName;
    private int type;

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public int getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(int auditorId) {
        this.auditorId = auditorId;
    }

    public String getByzd() {
        return byzd;
    }

    public void setByzd(String byzd) {
        this.byzd = byzd;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getCreateType() {
        return createType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public String getHonorCompany() {
        return honorCompany;
    }

    public void setHonorCompany(String honorCompany) {
        this.honorCompany = honorCompany;
    }

    public String getHonorLevelName() {
        return honorLevelName;
    }

    public void setHonorLevelName(String honorLevelName) {
        this.honorLevelName = honorLevelName;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public long getHonorTime() {
        return honorTime;
    }

    public void setHonorTime(long honorTime) {
        this.honorTime = honorTime;
    }

    public String getHonorTypeName() {
        return honorTypeName;
    }

    public void setHonorTypeName(String honorTypeName) {
        this.honorTypeName = honorTypeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImportParentId() {
        return importParentId;
    }

    public void setImportParentId(int importParentId) {
        this.importParentId = importParentId;
    }

    public int getImportTeacherId() {
        return importTeacherId;
    }

    public void setImportTeacherId(int importTeacherId) {
        this.importTeacherId = importTeacherId;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    public int getModifyId() {
        return modifyId;
    }

    public void setModifyId(int modifyId) {
        this.modifyId = modifyId;
    }

    public int getModifyType() {
        return modifyType;
    }

    public void setModifyType(int modifyType) {
        this.modifyType = modifyType;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
