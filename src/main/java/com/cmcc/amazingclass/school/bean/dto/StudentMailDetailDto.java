/*
 * Serializable holder that pairs one sent message with four lists of grade beans, grouped as
 * checked, not checked, not verified and verified. It only stores and returns values. Each getter
 * hands back the same list reference its setter received, so a caller that changes a returned list
 * also changes this object. Any field never set stays null.
 */
package com.cmcc.amazingclass.school.bean.dto;

import com.cmcc.amazingclass.school.bean.SchoolGradeBean;
import com.cmcc.amazingclass.school.bean.SendMailBean;

import java.io.Serializable;
import java.util.List;

public class StudentMailDetailDto implements Serializable {
    private SendMailBean schoolParentMessageSend;
    private List<SchoolGradeBean> checkGradeList;
    /**
     * The checked and verified lists are separate pairs, and nothing here stops one grade from
     * appearing in both lists of a pair.
     */
    private List<SchoolGradeBean> notCheckGradeList;
    private List<SchoolGradeBean> notVerifyGradeList;
    private List<SchoolGradeBean> verifyGradeList;

    public SendMailBean getSchoolParentMessageSend() {
        return schoolParentMessageSend;
    }

    public void setSchoolParentMessageSend(SendMailBean schoolParentMessageSend) {
        this.schoolParentMessageSend = schoolParentMessageSend;
    }

    public List<SchoolGradeBean> getCheckGradeList() {
        return checkGradeList;
    }

    public void setCheckGradeList(List<SchoolGradeBean> checkGradeList) {
        this.checkGradeList = checkGradeList;
    }

    public List<SchoolGradeBean> getNotCheckGradeList() {
        return notCheckGradeList;
    }

    public void setNotCheckGradeList(List<SchoolGradeBean> notCheckGradeList) {
        this.notCheckGradeList = notCheckGradeList;
    }

    public List<SchoolGradeBean> getNotVerifyGradeList() {
        return notVerifyGradeList;
    }

    public void setNotVerifyGradeList(List<SchoolGradeBean> notVerifyGradeList) {
        this.notVerifyGradeList = notVerifyGradeList;
    }

    public List<SchoolGradeBean> getVerifyGradeList() {
        return verifyGradeList;
    }

    public void setVerifyGradeList(List<SchoolGradeBean> verifyGradeList) {
        this.verifyGradeList = verifyGradeList;
    }
}
