/*
 * Holds one page of comment items and its paging numbers.
 */
package com.cmcc.amazingclass.lesson.bean;

import java.util.List;

public class CommentBean {
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public List<CommentItemBean> list;
}
