/*
 * Builds comment beans for the current user from cached login data. createNewComment fills in the
 * dynamic id, the commenter id and name, and type 1. createReComment starts from that bean, adds
 * the target comment's id, author id and author name, and sets type 3.
 */
package com.cmcc.amazingclass.album.weiget.albumview.comment;

import android.text.TextUtils;

import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;

public class CommentHelp {

    /**
     * 对某条动态创建一个新的评论
     */
    public static CommentsBean createNewComment(String dynamicId) {

        String commentUserId = UserCacheUtils.getUserId();
        String commentName = UserCacheUtils.getUserName();

        //创建评论实体
        CommentsBean commentsBean = new CommentsBean();
        // A null dynamicId becomes the string "null" here.
        commentsBean.setDynamicId(String.valueOf(dynamicId));
        // An empty cached id gives -1, and a non-numeric id makes Integer.valueOf throw.
        commentsBean.setCommentUserId(TextUtils.isEmpty(commentUserId) ? -1 : Integer.valueOf(commentUserId));
        commentsBean.setCommentUserName(commentName);
        commentsBean.setCommentType(1);

        return commentsBean;
    }

    /**
     * 回复某条评论
     */
    public static CommentsBean createReComment(String dynamicId, CommentsBean reComment) {
        CommentsBean newComment = createNewComment(dynamicId);
        newComment.setReCommentId(String.valueOf(reComment.getCommentId()));
        newComment.setReCommentUserId(String.valueOf(reComment.getCommentUserId()));
        newComment.setCommentType(3);
        newComment.setReCommentUserName(reComment.getCommentUserName());
        return newComment;
    }
}
