/*
 * Holds one int count, unCheckHonors, read from the teacher red-icon endpoint; it is 0 until set.
 */
package com.cmcc.amazingclass.honour.bean;

import java.io.Serializable;

/**
 * 获取 教师端我的收获未审核数量
 */

public class UnCheckHonorsBean implements Serializable{
    private int unCheckHonors;

    public int getUnCheckHonors() {
        return unCheckHonors;
    }

    public void setUnCheckHonors(int unCheckHonors) {
        this.unCheckHonors = unCheckHonors;
    }
}
