/*
 * Pairs an int position with a CommentsBean, both filled by the constructor and exposed as public
 * mutable fields.
 */
package com.cmcc.amazingclass.album.event;

import com.cmcc.amazingclass.common.bean.CommentsBean;

public class DetailDeleteCommentEvent {

    public int position;
    public CommentsBean commentsBean;

    public DetailDeleteCommentEvent(int position, CommentsBean commentsBean) {
        this.position = position;
        this.commentsBean = commentsBean;
    }
}
