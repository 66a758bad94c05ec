/*
 * Holds one score given to a student as read-only data plus a settable verify flag. The fields are
 * filled from outside and read through getters. verify is the only field that can be changed after
 * parsing, for example once the parent confirms the score.
 */
package com.cmcc.amazingclass.report.bean;

/**
 * One score given to a student. verify is 1 once the parent has confirmed it.
 */
public class ReportScoreBean {

    private int scoreId;
    private int userId;
    private String userName;
    private String skillName;
    private String skillIconUrl;
    /**
     * The score's value in the skill, kept as an int.
     */
    private int skillValue;
    private long scoreTime;
    private String content;
    /**
     * Photos are a single string, like in ImageAndTextScoreBean.
     */
    private String images;
    private int verify;

    public int getScoreId() {
        return scoreId;
    }

    public int getUserId() {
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

    public int getSkillValue() {
        return skillValue;
    }

    public long getScoreTime() {
        return scoreTime;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    /**
     * Lets a confirmed score be marked in place, without reloading it.
     */
    public void setVerify(int verify) {
        this.verify = verify;
    }

    /**
     * Despite its name, this returns the raw int, so callers compare it with 1 instead of using it
     * as a boolean.
     */
    public int isVerify() {
        return verify;
    }
}
