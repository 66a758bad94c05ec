/*
 * Data holder for one school as the current teacher sees it: id, name and address, the teacher's
 * role there, an authentication flag, head counts and the creator's name. It keeps no logic;
 * SchoolDetailDto pairs it with a teacher list.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * A school as the teacher sees it. role 1 is the super manager, 2 a manager.
 */
public class SchoolDataBean implements Serializable {
    private int id;
    private String schoolName;
    private String address;
    /**
     * Any code other than the two described above is stored unchanged; nothing here rejects it,
     * and an unset role reads 0.
     */
    private int role;
    /**
     * Int flag rather than a boolean; an unset value reads 0.
     */
    private int isAuthentication;
    /**
     * Counts as set; they are not kept in step with any teacher list, such as the one in
     * SchoolDetailDto.
     */
    private int teacherNum;
    private int managerNum;
    private String createUserName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(int isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public int getTeacherNum() {
        return teacherNum;
    }

    public void setTeacherNum(int teacherNum) {
        this.teacherNum = teacherNum;
    }

    public int getManagerNum() {
        return managerNum;
    }

    public void setManagerNum(int managerNum) {
        this.managerNum = managerNum;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }
}
