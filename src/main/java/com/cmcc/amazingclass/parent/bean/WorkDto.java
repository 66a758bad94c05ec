/*
 * Wraps a list of homework ParentDataBean entries. The getter and setter store and return the same
 * list reference, with no copying or null check.
 */
package com.cmcc.amazingclass.parent.bean;

import java.io.Serializable;
import java.util.List;

public class WorkDto implements Serializable {

    private List<ParentDataBean> homework;

    public List<ParentDataBean> getHomework() {
        return homework;
    }

    public void setHomework(List<ParentDataBean> homework) {
        this.homework = homework;
    }
}
