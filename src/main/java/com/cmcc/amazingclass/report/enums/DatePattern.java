/*
 * Time-filter choices, each with a numeric id, a short label and a heading label for score views.
 */
package com.cmcc.amazingclass.report.enums;

/**
 * 筛选时间选项
 */

public enum  DatePattern {
    /**
     * Ids do not follow declaration order: SCHOOL_TERM is 5 and CUSTOM is 4. Use getId() rather
     * than ordinal().
     */
    ALL(0,"全部","全部"),
    DAY(1,"日","本日"),
    WEEK(2,"周","本周"),
    MONTH(3,"月","本月"),
    SCHOOL_TERM(5,"学期","本学期"),
    CUSTOM(4,"自定义","自定义");
    private int id;
    private String name;
    private String StudentRank;//成绩的头

    private DatePattern(int id, String name, String StudentRank) {
        this.id = id;
        this.name = name;
        this.StudentRank = StudentRank;
    }

    public int getId() {
        return id;
    }

    /**
     * Enum constants are process-wide singletons, so any setter here changes the value for every
     * user of that constant.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the label field, not the constant name; DAY.getName() differs from DAY.name(), which
     * returns "DAY".
     */
    public String getName() {
        return name;
    }

    public String getStudentRank() {
        return StudentRank;
    }

    public void setStudentRank(String StudentRank) {
        this.StudentRank = StudentRank;
    }

    public void setName(String name) {
        this.name = name;
    }
}
