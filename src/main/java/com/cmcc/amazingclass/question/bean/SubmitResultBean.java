/*
 * Holds three int counters (submitted, total and unread) behind plain getters and setters.
 * Counters that are never set read as 0, and nothing here checks that submitNum stays within
 * totalNum.
 */
package com.cmcc.amazingclass.question.bean;

import java.io.Serializable;

public class SubmitResultBean implements Serializable{
    private int submitNum;
    private int totalNum;
    private int unReadNum;

    public int getSubmitNum() {
        return submitNum;
    }

    public void setSubmitNum(int submitNum) {
        this.submitNum = submitNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
