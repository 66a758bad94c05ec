/*
 * Wraps a list of BindChildBean entries under the name student.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;
import java.util.List;

public class UnBindChildBean implements Serializable{

    private List<BindChildBean> student;

    public List<BindChildBean> getStudent() {
        return student;
    }

    public void setStudent(List<BindChildBean> student) {
        this.student = student;
    }
}
