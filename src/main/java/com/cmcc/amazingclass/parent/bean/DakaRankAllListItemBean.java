/*
 * One student's row in a ranking, with rank, punch and lack counts and two icon URLs.
 */
package com.cmcc.amazingclass.parent.bean;

import java.io.Serializable;

public class DakaRankAllListItemBean implements Serializable {
    public int rank;
    public int stuId;
    public String stuName;
    public int punchNum;
    public int lackNum;
    public String iconUrl;
    public String stuIcon;
}
