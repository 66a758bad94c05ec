package com.cmcc.amazingclass.parent.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.cmcc.amazingclass.common.utils.StringUtils;

/**
 * 家长未读打卡信息
 * */
public class ParentDakaNoReadMsgItemBean extends SectionEntity
    implements StringUtils.IStringAppendComma{

  /**
   * Constructor.
   *
   * @param isHeader True if this entity is a header, otherwise false.
   * @param t        The object to be used as the data of the entity.
   */
  public ParentDakaNoReadMsgItemBean(boolean isHeader, String t) {
    super(isHeader, t);
  }

  public int id;
  public String title;
  public long createTime;
  public String iconUrl;
  public String reason;

  /**
   * Returns id as text; for example, 42 gives "42". A header row keeps id 0, giving "0".
   */
  @Override public String getAppendComma() {
    return String.valueOf(id);
  }
}
