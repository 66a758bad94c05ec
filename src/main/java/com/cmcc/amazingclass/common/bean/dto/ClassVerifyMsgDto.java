/*
 * Carries a single count, unHandleNum, in a serializable object. The field is an int, so it reads
 * 0 until setUnHandleNum is called.
 */
package com.cmcc.amazingclass.common.bean.dto;

import java.io.Serializable;

public class ClassVerifyMsgDto implements Serializable {
    private int unHandleNum;

    public int getUnHandleNum() {
        return unHandleNum;
    }

    public void setUnHandleNum(int unHandleNum) {
        this.unHandleNum = unHandleNum;
    }
}
