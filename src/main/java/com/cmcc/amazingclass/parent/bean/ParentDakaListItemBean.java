/*
 * One punch task as a parent sees it, with class, teacher and student details, the posted text,
 * photos and voice clip, and progress counts.
 */
package com.cmcc.amazingclass.parent.bean;

public class ParentDakaListItemBean {
  public int classId;
  public String className;
  public String content;
  public String photosUrl;
  public int voiceSecond;
  public String voiceUrl;
  public long createTime;

  public String teacherName;
  public int totalNum;
  public int punchTaskId;
  public int punchNum;
  public int status;
  public String title;
  public int id;
  public String teacherIcon;
  public int stuId;
  public String stuName;
}
