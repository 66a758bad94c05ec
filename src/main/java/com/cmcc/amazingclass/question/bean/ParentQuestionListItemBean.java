/*
 * Holds one questionnaire entry of a parent's list as read-only data. It has no setters and only
 * the default constructor, so its fields are filled from outside, such as by a JSON parser, and
 * read through the getters.
 */
package com.cmcc.amazingclass.question.bean;

/**
 * A questionnaire in a parent's list. category 2 is a school questionnaire; isSubmit 1 once answered.
 */
public class ParentQuestionListItemBean {

    private int id;
    private String name;
    private int category;
    private int paperType;
    private String className;
    private String userName;
    private String stuName;
    private String iconUrl;
    /**
     * createTime and endTime are kept as raw longs; any formatting is left to the code that shows
     * them.
     */
    private long createTime;
    private long endTime;
    /**
     * isSubmit and status are two separate int flags, and neither is derived from the other here.
     */
    private int isSubmit;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCategory() {
        return category;
    }

    public int getPaperType() {
        return paperType;
    }

    public String getClassName() {
        return className;
    }

    public String getUserName() {
        return userName;
    }

    public String getStuName() {
        return stuName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public int getStatus() {
        return status;
    }
}
