/*
 * Holds the mark and submit counts returned by commentNum. Both are int fields, so each stays 0 if
 * the response or a setter never sets it.
 */
package com.cmcc.amazingclass.work.bean;

import java.io.Serializable;

public class CommentNumBean implements Serializable {


    /**
     * markNum : 1
     * submitNum : 3
     */

    private int markNum;
    private int submitNum;

    public int getMarkNum() {
        return markNum;
    }

    public void setMarkNum(int markNum) {
        this.markNum = markNum;
    }

    public int getSubmitNum() {
        return submitNum;
    }

    public void setSubmitNum(int submitNum) {
        this.submitNum = submitNum;
    }
}
