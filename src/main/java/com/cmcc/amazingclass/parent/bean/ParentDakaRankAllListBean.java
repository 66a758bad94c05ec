/*
 * A ranking with the viewer's own row, all student rows, a time span and an int status.
 */
package com.cmcc.amazingclass.parent.bean;

import java.util.List;

public class ParentDakaRankAllListBean {
  public DakaRankAllListItemBean ownRank;
  public List<DakaRankAllListItemBean> studentRankList;
  public long beginTime;
  public long endTime;

  public int totalStatus;
}
