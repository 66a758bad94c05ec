/*
 * Holds one questionnaire the teacher has released as read-only data, filled from outside and read
 * through getters. Its submit counts are not plain fields here; they sit in the nested
 * submitResult object.
 */
package com.cmcc.amazingclass.question.bean;

/**
 * A questionnaire the teacher has released, with its submit counts.
 */
public class TeacherQuestListItemBean {

    private int id;
    private String name;
    private String content;
    private String className;
    private long createTime;
    private int category;
    private int paperType;
    /**
     * Shares the SubmitResultBean type with QuestionBean, so both carry the same kind of submit
     * counts.
     */
    private SubmitResultBean submitResult;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getClassName() {
        return className;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCategory() {
        return category;
    }

    public int getPaperType() {
        return paperType;
    }

    public SubmitResultBean getSubmitResult() {
        return submitResult;
    }
}
