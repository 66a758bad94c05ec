/*
 * Weekly score report returned by getWeekClassScoreReport: negative, positive and total scores
 * plus a rate, all held as doubles. Nothing is computed here. Each field holds whatever was set on
 * it and stays 0.0 until then, so a missing value reads the same as a real zero.
 */
package com.cmcc.amazingclass.week.bean;

public class WeekScoreReportBean {
    private double negScore;
    private double posScore;
    private double rate;
    private double totalScore;

    public double getNegScore() {
        return negScore;
    }

    public void setNegScore(double negScore) {
        this.negScore = negScore;
    }

    public double getPosScore() {
        return posScore;
    }

    public void setPosScore(double posScore) {
        this.posScore = posScore;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }
}
