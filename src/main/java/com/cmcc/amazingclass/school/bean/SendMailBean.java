package com.cmcc.amazingclass.school.bean;

import java.io.Serializable;

/**
 * A notice the school sent, with how many received, read and confirmed it.
 */
public class SendMailBean implements Serializable {

    private int id;
    private String content;
    private long createTime;
    private int totalNum;
    private int checkNum;
    private int verifyNum;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public int getVerifyNum() {
        return verifyNum;
    }
}
