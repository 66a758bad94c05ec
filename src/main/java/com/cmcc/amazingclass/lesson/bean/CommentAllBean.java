/*
 * Merges the unread comments and one page of older comments into a single list for display, with a
 * header item between the two groups. It also joins the unread items' score ids into one string
 * through StringUtils.getStringList.
 */
package com.cmcc.amazingclass.lesson.bean;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CommentAllBean {
    public List<CommentItemBean> notReadList;
    public CommentBean page;

    public List<CommentItemBean> getComments() {
        List<CommentItemBean> list = new LinkedList<>();
        if (Helper.isNotEmpty(notReadList)) {
            list.addAll(notReadList);
            // A section header reading "above are the latest messages" goes after the unread
            // items. It is added only when unread items exist, so a divider never shows by itself.
            list.add(new CommentItemBean(true, "以上为最新消息"));
        }
        if (Helper.isNotEmpty(page) && Helper.isNotEmpty(page.list)) {
            list.addAll(page.list);
        }
        return list;
    }

    public String getNoReadIds() {
        List<String> list = new ArrayList<>();
        if (Helper.isNotEmpty(notReadList)) {
            for (CommentItemBean bean : notReadList) {
                list.add(bean.scoreId + "");
            }
        }
        return StringUtils.getStringList(list);
    }
}
