package com.cmcc.amazingclass.album.listener;

import android.view.View;

import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;

/**
 * 班级相册列表Item监听
 */

public interface OnClassAlbumItemListener {

    /**
     * @param position 第 position 项
     * @param bean     点击的班级相册列表的bean
     */
    void onClickItemAlbumDetailed(int position, AlbumBean bean);

    /**
     * @param position 第 position 项
     * @param bean     点击的班级相册列表的bean
     */
    void onClickItemAlbumAddUpGive(int position, AlbumBean bean);

    /**
     * @param position     第 position 项
     * @param bean         点击的班级相册列表的bean
     * @param commentsBean 评论对象
     * @param view         点击的view
     */
    void onClickItemAlbumNewComment(int position, AlbumBean bean, CommentsBean commentsBean,
                                    View view);

    /**
     * @param position 第 position 项
     * @param bean     点击的班级相册列表的bean
     */
    void onClickItemAlbumCommentNumber(int position, AlbumBean bean);

    /**
     * @param position 第 position 项
     * @param bean     点击的班级相册列表的bean
     */
    void onClickItemAlbumShare(int position, AlbumBean bean);

    /**
     * @param position     第 position 项
     * @param bean         点击的班级相册列表的bean
     * @param commentsBean 删除评论对象
     */
    void onClickItemAlbumDeleteComment(int position, AlbumBean bean, CommentsBean commentsBean, View v);

    /**
     * @param position          第 position 项
     * @param bean              点击的班级相册列表的bean
     * @param commentsBean      回复评论对象
     */
    void onClickItemAlbumReplyComment(int position, AlbumBean bean, CommentsBean commentsBean);

    /**
     * @param position 第 position 项
     * @param bean     点击的班级相册列表的bean
     * @param upVoteBean      点赞对象
     */
    void onClickItemAlbumDeleteUpGive(int position, AlbumBean bean, UpVoteBean upVoteBean);
}
