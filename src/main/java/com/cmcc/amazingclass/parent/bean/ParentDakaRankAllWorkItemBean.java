/*
 * A student entry in a ranking, with names, two icon URLs and an isOwn int.
 */
package com.cmcc.amazingclass.parent.bean;

public class ParentDakaRankAllWorkItemBean {
  public int stuId;
  public String stuName;
  public String iconUrl;
  public String stuIcon;
  public int isOwn;
}
