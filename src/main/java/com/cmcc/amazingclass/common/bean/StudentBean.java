/*
 * A student row with name, number, avatar URL, score and level, plus two error-message fields kept
 * next to the name and number. getAppendComma hands out the id for StringUtils.IStringAppendComma.
 * No field is checked or derived here, and nothing in the bean fills the error fields; they keep
 * whatever a caller sets.
 */
package com.cmcc.amazingclass.common.bean;

import com.cmcc.amazingclass.common.utils.StringUtils;

import java.io.Serializable;

/**
 * A student of a class with the score shown on the roster.
 */
public class StudentBean implements Serializable, StringUtils.IStringAppendComma {
    private int id;
    private String stuName;
    /**
     * Kept as text, so leading zeros and non-digits survive; nothing here parses it.
     */
    private String stuNumber;
    private String iconUrl;
    /**
     * Plain int; it can hold negative values and is not recomputed from anything here.
     */
    private int score;
    private int level;
    /**
     * Null until a caller sets it; the bean does not clear it when stuName changes.
     */
    private String stuNameErrorMsg;
    private String stuNumberErrorMsg;

    /**
     * The id, boxed, for the comma interface; two students with the same name still give different
     * values.
     */
    @Override
    public Object getAppendComma() {
        return id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(String stuNumber) {
        this.stuNumber = stuNumber;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getStuNameErrorMsg() {
        return stuNameErrorMsg;
    }

    public void setStuNameErrorMsg(String stuNameErrorMsg) {
        this.stuNameErrorMsg = stuNameErrorMsg;
    }

    public String getStuNumberErrorMsg() {
        return stuNumberErrorMsg;
    }

    public void setStuNumberErrorMsg(String stuNumberErrorMsg) {
        this.stuNumberErrorMsg = stuNumberErrorMsg;
    }
}
