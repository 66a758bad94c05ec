/*
 * Callback contract through which ClassAlbumMsgView reports like, comment, share, detail and
 * comment-count taps to its host.
 */
package com.cmcc.amazingclass.album.weiget.albumview;

import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;

public interface OnClassAlbumViewListener {
    void onClickAlbumDeleteUpGive(UpVoteBean upVoteBean);

    void onClickAlbumAddUpGive();

    /**
     * Receives a reply draft built by CommentHelp. ClassAlbumMsgView never sends one for the
     * current user's own comment.
     */
    void onClickAlbumReplyComment(CommentsBean commentsBean);

    void onClickAlbumDeleteComment(CommentsBean commentsBean);

    void onClickAlbumNewComment(CommentsBean commentsBean);

    void onClickAlbumShare();

    void onClickAlbumDetailed();

    void onClickAlbumCommentNumber();
}
