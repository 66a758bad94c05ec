/*
 * The logged-in user as one flat record: identity, contact, the JWT for later requests, last class
 * and login type, openId and unionId, a linked parent, and role, status and subject. Every field
 * is private with a plain getter and setter. Nothing is validated or derived, so an unset int
 * reads 0 and an unset String reads null.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * The logged-in user as the server returns it, with the token for later requests.
 */
public class UserBean implements Serializable {
    private int userId;
    private String userName;
    private String iconUrl;
    private String phone;
    /**
     * Kept exactly as set; the bean adds no prefix and never checks it for expiry.
     */
    private String jwtToken;
    /**
     * An int flag rather than a boolean; 0 when unset.
     */
    private int hasPassword;
    /**
     * 0 when unset, so a user with no last class and one whose value was never sent look the same
     * here.
     */
    private int lastClassId;
    private int lastLoginType;
    private String openId;
    private String unionId;
    /**
     * parentId and parentName are separate fields; setting one does not update the other.
     */
    private int parentId;
    private String parentName;
    /**
     * Role code as given, apart from the per-school role in SchoolDataBean.
     */
    private int role;
    private int status;
    /**
     * subjectId and subjectName are kept apart; changing one does not update the other.
     */
    private int subjectId;
    private String subjectName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public int getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public int getLastClassId() {
        return lastClassId;
    }

    public void setLastClassId(int lastClassId) {
        this.lastClassId = lastClassId;
    }

    public int getLastLoginType() {
        return lastLoginType;
    }

    public void setLastLoginType(int lastLoginType) {
        this.lastLoginType = lastLoginType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
