/*
 * Groups a student id, a punch record id and a type.
 */
package com.cmcc.amazingclass.parent.bean;

public class ParentLikeCommentBean {

  public int stuId;
  public int punchStudentRecordId;
  public int type;
}
