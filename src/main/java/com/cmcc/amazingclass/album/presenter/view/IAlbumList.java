/*
 * View contract for album list screens: one call for the first list, one for a further page, and a
 * report of a deleted comment by its row position.
 */
package com.cmcc.amazingclass.album.presenter.view;

import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IAlbumList extends BaseView{



    /**
     * 显示相册列表
     * */
    void showAlbumList(List<AlbumBean> albumBeanList);

    /**
     * 加载更多
     * */
    void addAlbumList(List<AlbumBean> albumBeanList);


    /**
     * 删除评论结果
     * */
    void deleteComment(int position,CommentsBean commentsBean);


}
