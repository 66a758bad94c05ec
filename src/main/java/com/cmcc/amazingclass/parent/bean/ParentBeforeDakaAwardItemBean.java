/*
 * One earlier punch award entry: its text, creation time and image URL.
 */
package com.cmcc.amazingclass.parent.bean;

public class ParentBeforeDakaAwardItemBean {
  public String content;
  public long createTime;
  public String imageUrl;
}
