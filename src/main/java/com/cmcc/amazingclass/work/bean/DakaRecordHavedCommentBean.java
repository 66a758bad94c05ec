/*
 * One comment on a Daka record: its id, a name and the comment text.
 */
package com.cmcc.amazingclass.work.bean;

public class DakaRecordHavedCommentBean {
    public int commentId;
    public String name;
    public String content;

}
