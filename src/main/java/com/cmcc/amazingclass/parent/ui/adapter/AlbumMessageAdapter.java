/*
 * Binds parent album messages to two row layouts: view type 4 shows a reply to a comment and view
 * type 5 shows an album post. convert picks the binder by the holder's view type, and any other
 * type leaves the row unbound. Comment rows are filled directly from the item's comment bean.
 * Album rows hand the album bean to a ClassAlbumMsgView and relay that view's clicks to the
 * listener set through setOnClassAlbumItemListener, each tagged with the row position and the
 * album bean.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.listener.OnClassAlbumItemListener;
import com.cmcc.amazingclass.album.weiget.albumview.ClassAlbumMsgView;
import com.cmcc.amazingclass.album.weiget.albumview.OnClassAlbumViewListener;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.parent.bean.AlbumMessageDto;
import com.velradex.core.ui.adapter.CustomMultiItemQuickAdapter;

import java.util.Date;

public class AlbumMessageAdapter extends CustomMultiItemQuickAdapter<AlbumMessageDto.ListBean, BaseViewHolder> {

    /**
     * Receiver for album row clicks. It may stay null, and then every click relayed from
     * convertAlbum is dropped by the null checks.
     */
    private OnClassAlbumItemListener onClassAlbumItemListener;

    public void setOnClassAlbumItemListener(OnClassAlbumItemListener onClassAlbumItemListener) {
        this.onClassAlbumItemListener = onClassAlbumItemListener;
    }

    public AlbumMessageAdapter() {
        // Starts with no data; rows are supplied later through the base adapter's data methods.
        super(null);
        addItemType(4, R.layout.item_parent_msg_comment);
        addItemType(5, R.layout.item_parent_msg_album);
    }


    @Override
    protected void convert(BaseViewHolder helper, AlbumMessageDto.ListBean item) {
        switch (helper.getItemViewType()) {
            case 4:
                convertComment(helper, item);
                break;
            case 5:
                convertAlbum(helper, item);
                break;
        }

    }

    private void convertComment(BaseViewHolder helper, AlbumMessageDto.ListBean item) {
        CommentsBean pojo = item.getCommentPojo();

        // The heading is the commenter's name followed by the fixed text "回复了你". A null name is
        // concatenated as the text "null".
        helper.setText(R.id.tv_user_name, pojo.getCommentUserName() + "回复了你");
        helper.setText(R.id.tv_comment, pojo.getCommentContent());
        // The comment time is read as epoch milliseconds and turned into relative text by
        // DateUtils.timeDiffText2.
        long time = pojo.getCommentTime();
        helper.setText(R.id.tv_date, DateUtils.timeDiffText2(new Date(time)));

        // Two independent Glide loads go into separate ImageViews: the commenter's avatar and the
        // picture the comment belongs to (getPhoneUrl).
        Glide.with(mContext).load(pojo.getCommentIconUrl()).into((ImageView) helper.getView(R.id.img_user_head));
        Glide.with(mContext).load(pojo.getPhoneUrl()).into((ImageView) helper.getView(R.id.img_album_icon));
    }

    private void convertAlbum(BaseViewHolder helper, AlbumMessageDto.ListBean item) {
        final ClassAlbumMsgView viewAlbum = helper.getView(R.id.item_album_msg_view);
        AlbumBean albumBean = item.getParentDynamicPojo();
        viewAlbum.upAlbumData(albumBean);

        // The position is read once, at bind time, and captured by every callback below. A click
        // therefore reports the position the row had when it was last bound, not when it was
        // tapped.
        int position = helper.getLayoutPosition();
        //回调设置
        viewAlbum.setOnClassAlbumListener(new OnClassAlbumViewListener() {
            @Override
            public void onClickAlbumDetailed() {
                if (onClassAlbumItemListener != null) {
                    onClassAlbumItemListener.onClickItemAlbumDetailed(position, albumBean);
                }
            }

            @Override
            public void onClickAlbumNewComment(CommentsBean comment) {
                if (onClassAlbumItemListener != null) {
                    // Only this relay also passes the row's root view, alongside the position, the
                    // album and the tapped comment.
                    onClassAlbumItemListener.onClickItemAlbumNewComment(position, albumBean, comment, helper.itemView);
                }
            }

            @Override
            public void onClickAlbumReplyComment(CommentsBean replyBean) {
                if (onClassAlbumItemListener != null) {
                    onClassAlbumItemListener.onClickItemAlbumReplyComment(position, albumBean, replyBean);
                }
            }

            @Override
            public void onClickAlbumDeleteComment(CommentsBean bean) {
            }

            @Override
            public void onClickAlbumAddUpGive() {
                if (onClassAlbumItemListener != null) {
                    onClassAlbumItemListener.onClickItemAlbumAddUpGive(position, albumBean);
                }
            }

            @Override
            public void onClickAlbumDeleteUpGive(UpVoteBean upVoteBean) {
                if (onClassAlbumItemListener != null) {
                    onClassAlbumItemListener.onClickItemAlbumDeleteUpGive(position, albumBean, upVoteBean);
                }
            }

            @Override
            public void onClickAlbumShare() {
                if (onClassAlbumItemListener != null) {
                    onClassAlbumItemListener.onClickItemAlbumShare(position, albumBean);
                }
            }

            @Override
            public void onClickAlbumCommentNumber() {
                if (onClassAlbumItemListener != null) {
                    onClassAlbumItemListener.onClickItemAlbumCommentNumber(position, albumBean);
                }
            }
        });
    }
}
