/*
 * One medal entry with name, photo URL, id and a reportTIme string.
 */
package com.cmcc.amazingclass.parent.bean;

public class ParentMedalTypeShowItemBean {
  public String name;
  public String photoUrl;
  public int id;
  public String reportTIme;
}
