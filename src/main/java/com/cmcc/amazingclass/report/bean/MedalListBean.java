/*
 * One ranked student row counting medals at three levels, level1 through level3.
 */
package com.cmcc.amazingclass.report.bean;

public class MedalListBean {

    /**
     * rank : 1
     * stuId : 17
     * level1 : 4
     * level2 : 6
     * level3 : 1
     */

    public int rank;
    public int stuId;
    public String stuName;
    public int level1;
    public int level2;
    public int level3;

}
