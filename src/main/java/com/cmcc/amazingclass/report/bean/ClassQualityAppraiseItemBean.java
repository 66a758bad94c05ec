/*
 * One ranked student row with its score, a send count and a check flag for selection.
 */
package com.cmcc.amazingclass.report.bean;

public class ClassQualityAppraiseItemBean {

    /**
     * check : false
     * rank : 1
     * score : 60.0
     * stuId : 17
     */

    public boolean check;
    public int rank;
    public int score;
    public int sendNumber;
    public long stuId;
    public String stuName;

}
