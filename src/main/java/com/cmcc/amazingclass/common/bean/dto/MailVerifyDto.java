/*
 * Holds four separately named lists of ReceiveTeacherBean in one serializable object, with a plain
 * getter and setter for each. Nothing here moves an entry from one list to another or checks that
 * the lists are disjoint, so whoever fills them decides where each teacher belongs.
 */
package com.cmcc.amazingclass.common.bean.dto;

import com.cmcc.amazingclass.common.bean.ReceiveTeacherBean;

import java.io.Serializable;
import java.util.List;

public class MailVerifyDto implements Serializable {

    /**
     * All four lists start as null and are never created here, so readers must handle a null list
     * as well as an empty one.
     */
    private List<ReceiveTeacherBean> unCheck;

    private List<ReceiveTeacherBean> verifyed;

    private List<ReceiveTeacherBean> checked;

    private List<ReceiveTeacherBean> unVerify;


    public List<ReceiveTeacherBean> getUnCheck() {
        return unCheck;
    }

    public void setUnCheck(List<ReceiveTeacherBean> unCheck) {
        this.unCheck = unCheck;
    }

    public List<ReceiveTeacherBean> getVerifyed() {
        return verifyed;
    }

    public void setVerifyed(List<ReceiveTeacherBean> verifyed) {
        this.verifyed = verifyed;
    }

    public List<ReceiveTeacherBean> getChecked() {
        return checked;
    }

    public void setChecked(List<ReceiveTeacherBean> checked) {
        this.checked = checked;
    }

    public List<ReceiveTeacherBean> getUnVerify() {
        return unVerify;
    }

    public void setUnVerify(List<ReceiveTeacherBean> unVerify) {
        this.unVerify = unVerify;
    }
}
