/*
 * Abstract base for album-detail presenters: it supplies subclasses with an AlbumService from the
 * module factory and fixes the operations a detail screen drives, namely loading the post, adding
 * and deleting comments, and adding and cancelling likes.
 */
package com.cmcc.amazingclass.album.presenter;

import com.cmcc.amazingclass.album.model.AlbumModuleFactory;
import com.cmcc.amazingclass.album.model.AlbumService;
import com.cmcc.amazingclass.album.presenter.view.IAlbumDetail;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.velradex.core.presenter.BasePresenter;

public abstract class  BaseAlbumDetailPresenter<V extends IAlbumDetail> extends BasePresenter<V> {

    /**
     * Set once in the constructor and used by every subclass request.
     */
    protected AlbumService albumService;

    public BaseAlbumDetailPresenter(){
        this.albumService = AlbumModuleFactory.provideAlbumService();

    }

    /**获取相册详情*/
    public abstract void albumDetail();

    public abstract void addComment(CommentsBean bean);

    public abstract   void deleteComment(CommentsBean bean);

    public abstract void addUpGive(AlbumBean bean);
    /**取消点赞*/
    public abstract void deleteUpGive(AlbumBean bean, UpVoteBean voteBean);
}
