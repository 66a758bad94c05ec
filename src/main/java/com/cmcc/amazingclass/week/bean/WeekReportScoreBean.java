/*
 * Carries one score entry given to a class in the week report: the giving user's id and name, the
 * skill name and icon address, the score, its creation time, and its text and attached content
 * addresses. Nothing in this class sets these fields, so they hold only what the reply filled in.
 */
package com.cmcc.amazingclass.week.bean;

/**
 * One week rating score given to a class.
 */
public class WeekReportScoreBean {

    private int id;
    private String userId;
    private String userName;
    private String skillName;
    private String skillIconUrl;
    private int score;
    private long createTime;
    private String content;
    private String contentUrls;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getSkillName() {
        return skillName;
    }

    public String getSkillIconUrl() {
        return skillIconUrl;
    }

    public int getScore() {
        return score;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getContentUrls() {
        return contentUrls;
    }
}
