/*
 * One pie slice: a skill property's name and id, its rate, and its total, positive and negative
 * scores.
 */
package com.cmcc.amazingclass.report.bean;

public class StudentScoreReportPieChartScoreBean {

    public String skillPropertyName;
    public double rate;
    public int skillPropertyId;
    public double totalScore;
    public double posScore; //正分
    public double negScore;//负分
}
