/*
 * Result of a punch post: an image URL and a type.
 */
package com.cmcc.amazingclass.parent.bean;

public class ParentReleaseDakaSuccessBean {
  public String imageUrl;
  public int type;
}
