/*
 * Plain holder pairing a child with a class and that child's score figures. Each field has a
 * getter and setter, and nothing is derived or checked.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * A parent's child with the class and the scores shown on the parent home screen.
 */
public class ChildScoreDataBean implements Serializable {
    private int stuId;
    private String stuName;
    private String iconUrl;
    private int classId;
    private String className;
    /**
     * An int code that nothing in this class reads; 0 until set.
     */
    private int classType;
    /**
     * Scores are doubles, so fractional points are kept; they read 0.0 until set.
     */
    private double totalScore;
    private double todayScore;
    /**
     * Stored as given: this class neither computes percent from the scores nor bounds it to any
     * range.
     */
    private double percent;

    public int getStuId() {
        return stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public double getTodayScore() {
        return todayScore;
    }

    public void setTodayScore(double todayScore) {
        this.todayScore = todayScore;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
