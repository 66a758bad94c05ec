/*
 * A display entry with an int icon, a title, a second title and a dot flag; the constructor takes
 * newShowTitle before isShowDot.
 */
package com.cmcc.amazingclass.parent.bean;

public class ChildOperateItemBean {

  public int icon;
  public String title;

  public boolean isShowDot;
  public String newShowTitle;

  public ChildOperateItemBean(int icon, String title, String newShowTitle, boolean isShowDot ) {
    this.icon = icon;
    this.title = title;
    this.newShowTitle = newShowTitle;
    this.isShowDot = isShowDot;
  }
}
