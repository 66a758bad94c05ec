/*
 * A medal notice for one student, with medal name, icon, link and type.
 */
package com.cmcc.amazingclass.parent.bean;

public class MedalNotifyBean {
  public String iconUrl;
  public String linkUrl;
  public int stuId;
  public String stuName;
  public String medalName;
  public int type;


  public long id;
  public long createTime;
}
