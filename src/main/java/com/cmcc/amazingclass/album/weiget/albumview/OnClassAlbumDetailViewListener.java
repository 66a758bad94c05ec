/*
 * Callback contract for four like, comment and share actions, each also declared with the same
 * signature in OnClassAlbumViewListener.
 */
package com.cmcc.amazingclass.album.weiget.albumview;

import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;

public interface OnClassAlbumDetailViewListener {
    void onClickAlbumDeleteUpGive(UpVoteBean upVoteBean);

    void onClickAlbumAddUpGive();

    void onClickAlbumNewComment(CommentsBean commentsBean);

    void onClickAlbumShare();
}
