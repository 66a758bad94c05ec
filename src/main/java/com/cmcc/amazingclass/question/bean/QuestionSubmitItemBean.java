package com.cmcc.amazingclass.question.bean;

/**
 * One parent of a released questionnaire: bind 1 if the parent is bound, isRead 1 once opened, isSubmit 1 once answered.
 */
public class QuestionSubmitItemBean {

    private int id;
    private String stuName;
    private String iconUrl;
    private int bind;
    private int isRead;
    private int isSubmit;
    private int status;

    public int getId() {
        return id;
    }

    public String getStuName() {
        return stuName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getBind() {
        return bind;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public int getStatus() {
        return status;
    }
}
