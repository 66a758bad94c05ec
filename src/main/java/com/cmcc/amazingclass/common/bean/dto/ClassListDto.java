/*
 * Groups three lists of JoinClassBean into one serializable object, each filled and read only
 * through its own getter and setter. No list is created here, so any of them is null until its
 * setter is called.
 */
package com.cmcc.amazingclass.common.bean.dto;

import com.cmcc.amazingclass.classes.bean.JoinClassBean;

import java.io.Serializable;
import java.util.List;

public class ClassListDto implements Serializable {
    /**
     * Each list field holds the reference passed to its setter, so changes the caller later makes
     * to that list show through this object.
     */
    private List<JoinClassBean> joinList;
    private List<JoinClassBean> createList;
    private List<JoinClassBean> interestList;

    public List<JoinClassBean> getJoinList() {
        return joinList;
    }

    public void setJoinList(List<JoinClassBean> joinList) {
        this.joinList = joinList;
    }

    public List<JoinClassBean> getCreateList() {
        return createList;
    }

    public void setCreateList(List<JoinClassBean> createList) {
        this.createList = createList;
    }

    public List<JoinClassBean> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<JoinClassBean> interestList) {
        this.interestList = interestList;
    }
}
