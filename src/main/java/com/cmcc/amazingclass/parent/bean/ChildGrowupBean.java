/*
 * Holds one page of growth items with its paging numbers.
 */
package com.cmcc.amazingclass.parent.bean;

import java.util.List;

public class ChildGrowupBean {

  public int pageNumber;
  public int pageSize;
  public int totalPage;

  public List<ChildGrowupItemBean> list;
}
