/*
 * Holds one questionnaire template as read-only data: id, name, remark and category, filled from
 * outside and read through getters.
 */
package com.cmcc.amazingclass.question.bean;

/**
 * A questionnaire template; category 2 is a school template.
 */
public class QuestionTemplateBean {

    private int id;
    private String name;
    private String remark;
    private int category;

    /**
     * The id identifies the template that a paper is released from.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getCategory() {
        return category;
    }
}
