package com.cmcc.amazingclass.parent.listener;

import android.view.View;

import com.cmcc.amazingclass.work.bean.DakaRecordItemBean;

/**
 * 点击点赞和点击评论的事件
 */
public interface OnLikeAndCommentListener<T> {

    /**
     * 点赞事件
     */
    void like(int position, T item);

    /**
     * 评论事件
     *
     * @param position 评论的位置
     */
    void comment(int position, T item, View v);

    /**
     * 删除评论
     *
     * @param itemBean 要删除的评论
     */
    void deletecomment(DakaRecordItemBean itemBean, int biz);

    /**
     * 屏蔽作品
     */
    void shield(int position, T item);
}
