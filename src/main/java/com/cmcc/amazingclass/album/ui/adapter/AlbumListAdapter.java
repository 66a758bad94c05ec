/*
 * Binds album posts to list rows and relays every action raised inside a row to one outside
 * listener. Each row's wrapper exposes a ClassAlbumItemView, which is filled with the post and
 * given a fresh callback object on every bind. Most callbacks are passed on unchanged with the row
 * position and post. Delete-comment is the exception: it is dropped unless the comment's author id
 * matches the cached user id.
 */
package com.cmcc.amazingclass.album.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.listener.OnClassAlbumItemListener;
import com.cmcc.amazingclass.album.weiget.albumview.ClassAlbumItemView;
import com.cmcc.amazingclass.album.weiget.albumview.OnClassAlbumViewListener;
import com.cmcc.amazingclass.album.weiget.albumview.WrapClassAlbumItemView;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;

public class AlbumListAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {

    /**
     * Single receiver for all row actions; it may stay null, and every callback checks for that
     * before calling it.
     */
    private OnClassAlbumItemListener onClassAlbumItemListener;

    public AlbumListAdapter() {
        super(R.layout.item_album_list);
    }

    public void setOnClassAlbumItemListener(OnClassAlbumItemListener onClassAlbumItemListener) {
        this.onClassAlbumItemListener = onClassAlbumItemListener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final AlbumBean item) {
        // Read once at bind time; the callbacks below report this value along with the bound item.
        final int position = holder.getLayoutPosition();
        final WrapClassAlbumItemView wrapClassAlbumItemView = holder.getView(R.id.item_class_album_view_item);
        final ClassAlbumItemView mAlbumView = wrapClassAlbumItemView.mAlbumView;
        // The inner album view draws the post itself; this adapter only supplies the data and the
        // click routing.
        mAlbumView.upAlbumData(item);
        // A new listener is set on every bind, so a recycled view reports the post it now shows,
        // not an earlier one.
        mAlbumView.setOnClassAlbumListener(new OnClassAlbumViewListener() {
            @Override
            public void onClickAlbumDetailed() {
                if (onClassAlbumItemListener != null) {
                    onClassAlbumItemListener.onClickItemAlbumDetailed(position, item);
                }
            }

            @Override
            public void onClickAlbumNewComment(CommentsBean mComment) {
                if (onClassAlbumItemListener != null) {
                    // The row's root view is passed along with the comment so the receiver knows
                    // which row it came from.
                    onClassAlbumItemListener.onClickItemAlbumNewComment(position, item, mComment,holder.itemView);
                }
            }

            @Override
            public void onClickAlbumDeleteComment(CommentsBean mComment) {
                String userId = UserCacheUtils.getUserId();
                // The comment author id is compared as a string with the cached user id;
                // TextUtils.equals also copes with a null cached id. If they differ, the delete
                // request ends here and the listener is not called.
                if (!TextUtils.equals(String.valueOf(mComment.getCommentUserId()), userId)) {
                    return;
                }
                if (onClassAlbumItemListener != null) {
                    onClassAlbumItemListener.onClickItemAlbumDeleteComment(position, item, mComment,holder.itemView);
                }
            }

            @Override
            public void onClickAlbumAddUpGive() {
                if (onClassAlbumItemListener != null) {
                    onClassAlbumItemListener.onClickItemAlbumAddUpGive(position, item);
                }
            }

            @Override
            public void onClickAlbumDeleteUpGive(UpVoteBean mAlbumUpGive) {
                // The like being removed is passed as well, alongside the position and post.
                if (onClassAlbumItemListener != null) {
                    onClassAlbumItemListener.onClickItemAlbumDeleteUpGive(position, item, mAlbumUpGive);
                }
            }

            @Override
            public void onClickAlbumShare() {
                if (onClassAlbumItemListener != null) {
                    onClassAlbumItemListener.onClickItemAlbumShare(position, item);
                }
            }

            @Override
            public void onClickAlbumCommentNumber() {
                if (onClassAlbumItemListener != null) {
                    onClassAlbumItemListener.onClickItemAlbumCommentNumber(position, item);
                }
            }

            @Override
            public void onClickAlbumReplyComment(CommentsBean mComment) {
                if (onClassAlbumItemListener != null) {
                    onClassAlbumItemListener.onClickItemAlbumReplyComment(position, item, mComment);
                }
            }
        });

    }
}
