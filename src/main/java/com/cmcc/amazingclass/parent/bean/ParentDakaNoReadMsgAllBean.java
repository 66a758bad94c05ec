/*
 * Builds one list for a sectioned view: the unread punch messages, then a header row, then the
 * items of the page.
 */
package com.cmcc.amazingclass.parent.bean;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;

import java.util.LinkedList;
import java.util.List;

public class ParentDakaNoReadMsgAllBean {
  public ListDto<ParentDakaNoReadMsgItemBean> page;

  public List<ParentDakaNoReadMsgItemBean> notReadList;

  /**
   * Returns a new list on each call and never null; if both sources are empty the list is empty.
   */
  public List<ParentDakaNoReadMsgItemBean> getNoReadMsgs() {

    List<ParentDakaNoReadMsgItemBean> list = new LinkedList<>();
    if (Helper.isNotEmpty(notReadList)) {
      list.addAll(notReadList);
      // The header row is added only when there are unread items, so an empty notReadList leaves
      // no header before the page items.
      list.add(new ParentDakaNoReadMsgItemBean(true, "以上为最新消息"));
    }

    if (Helper.isNotEmpty(page) && Helper.isNotEmpty(page.getList())) {
      list.addAll(page.getList());
    }

    return list;
  }

}
