/*
 * Holds one class's row in the school's week rating as the server returns it: its place, the class
 * name, and the positive, negative and total scores, each read only through a getter.
 */
package com.cmcc.amazingclass.week.bean;

/**
 * A class's place in the school's week rating.
 */
public class WeekClassRankBean {

    private int rank;
    private String className;
    private int posScore;
    private int negScore;
    private int totalScore;

    public int getRank() {
        return rank;
    }

    public String getClassName() {
        return className;
    }

    public int getPosScore() {
        return posScore;
    }

    public int getNegScore() {
        return negScore;
    }

    public int getTotalScore() {
        return totalScore;
    }
}
