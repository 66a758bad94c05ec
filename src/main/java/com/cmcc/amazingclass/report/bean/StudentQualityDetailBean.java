/*
 * Score breakdown for one student: total, negative and positive scores, a rate, an id and a name.
 */
package com.cmcc.amazingclass.report.bean;

public class StudentQualityDetailBean {

    /**
     * rate : 1.0
     * totalScore : 60
     * negativeScore : 50
     * positiveScore : 10
     * id : 17
     */

    public double rate;
    public int totalScore;
    public int negativeScore;
    public int positiveScore;
    public long id;
    public String name;
}
