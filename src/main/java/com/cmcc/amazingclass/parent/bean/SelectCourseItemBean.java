/*
 * One course offered for selection, with teachers, time labels, place, student counts and whether
 * it was applied for.
 */
package com.cmcc.amazingclass.parent.bean;

/**
 * 选课活动
 */
public class SelectCourseItemBean{

  public String[] teacherNames;
  public String[] timeLabels;
  public String address;
  public int status;
  public int subjectId;
  public int id;
  public String name;
  public String subjectName;
  public int applyStudentCount;
  public int preStudentCount;
  public boolean applied;
}
