/*
 * Read-only holder of one school notice. Every field has a getter and none has a setter, so a
 * confirmation cannot be recorded on an existing instance through this class.
 */
package com.cmcc.amazingclass.parent.bean;

import java.io.Serializable;

/**
 * A school notice sent to a parent; isVerify is 0 until the parent confirms it.
 */
public class SchoolNotifyBean implements Serializable {

    private int id;
    private String userName;
    private String iconUrl;
    private String className;
    private String stuName;
    private String content;
    private long createTime;
    /**
     * isVerify marks confirmation by leaving 0, unlike verify in ParentDataBean and
     * StudentTranscriptBean, where 2 means confirmed.
     */
    private int isVerify;
    /**
     * verifyNumber is its own field and is not computed from isVerify.
     */
    private int verifyNumber;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getClassName() {
        return className;
    }

    public String getStuName() {
        return stuName;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public int getVerifyNumber() {
        return verifyNumber;
    }
}
