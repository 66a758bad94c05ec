/*
 * Reply type of likePunch, holding the like count and state and one comment's fields.
 */
package com.cmcc.amazingclass.work.bean;

public class LikeAndCommentBean {

    public int likeNum;
    public int isLike;

    public int commentId;
    public String name;
    public String content;
}
