/*
 * One growth item whose type field also serves as its item type, so a multi-type list adapter
 * picks each row's layout from it.
 */
package com.cmcc.amazingclass.parent.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ChildGrowupItemBean implements Serializable, MultiItemEntity {

  public String  content;
  public long    createTime;
  public long    id;

  public int     type;
  public String  photoUrl;

  public String  name;
  public int     isAwardFamilyMedal;

  public String  linkUrl;

  @Override
  public int getItemType() {
    return type;
  }
}
