/*
 * Serializable holder for a student's negative, positive and total scores, reached only through
 * getters and setters. Serializable lets it be put into a Bundle or Intent extra. All three fields
 * are primitive ints, so any score that is never set reads as 0.
 */
package com.cmcc.amazingclass.report.bean;

import java.io.Serializable;

public class StudentTotalScoreBean implements Serializable {

    private int negScore;
    private int posScore;
    private int totalScore;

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

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
