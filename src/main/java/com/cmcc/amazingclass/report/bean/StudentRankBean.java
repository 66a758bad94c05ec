/*
 * One student's rank row with negative, positive and total scores plus a check flag, built from
 * JSON by Gson through two static helpers, one for a single object and one for an array. Gson
 * fills the private fields by field name rather than through the setters, so JSON keys must match
 * the field names exactly, for example "negScore" and "isCheck". Serializable lets a row travel
 * inside a Bundle or Intent extra.
 */
package com.cmcc.amazingclass.report.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StudentRankBean implements Serializable {

    private int negScore;
    private int posScore;
    private int rank;
    private int stuId;
    private String stuName;
    private int totalScore;
    private boolean isCheck;

    /**
     * JSON字符串装成对象
     */
    public static StudentRankBean objectFromData(String jsonData) {
        // A new Gson is made on each call; malformed JSON makes fromJson throw
        // JsonSyntaxException.
        return new Gson().fromJson(jsonData, StudentRankBean.class);

    }

    /**
     * JSON数组转成List
     */
    public static List<StudentRankBean> arrayStudentRankBeanFromData(String jsonData) {
        // The anonymous TypeToken subclass keeps the element type ArrayList<StudentRankBean>,
        // which erasure would otherwise drop; with a raw List, Gson would fill it with map objects
        // instead of beans.
        Type typeOfT = new TypeToken<ArrayList<StudentRankBean>>() {
        }.getType();
        return new Gson().fromJson(jsonData, typeOfT);
    }

    public int getNegScore() {
        return negScore;
    }

    public void setNegScore(int negScore) {
        this.negScore = negScore;
    }

    public int getPosScore() {
        return posScore;
    }

    public void setPosScore(int posScore) {
        this.posScore = posScore;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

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

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
