/*
 * A punch count together with the list of student punch records.
 */
package com.cmcc.amazingclass.parent.bean;

import com.cmcc.amazingclass.work.bean.DakaRecordItemBean;

import java.util.List;

public class ParentDakaRecordBean {
  public int punchNum;
  public List<DakaRecordItemBean> punchStudentRecords;
}
