/*
 * The content of one punch post: text, photos, voice clip, task and student.
 */
package com.cmcc.amazingclass.parent.bean;

public class ParentReleaseDakaBean {
  public String photosUrl;
  public String voiceUrl;
  public String content;
  public int punchTaskId;
  public int voiceSecond;
  public int stuId;
}
