/*
 * Abstract base for paged album-list presenters. Subclasses share the AlbumService and albumDto,
 * the last page received. getAlbumList starts from page "1", and addAlbumList asks for the page
 * after albumDto's page number, so albumDto is the paging cursor.
 */
package com.cmcc.amazingclass.album.presenter;

import com.cmcc.amazingclass.album.model.AlbumModuleFactory;
import com.cmcc.amazingclass.album.model.AlbumService;
import com.cmcc.amazingclass.album.presenter.view.IAlbumList;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.velradex.core.presenter.BasePresenter;

public abstract class BaseAlbumListPresenter<V extends IAlbumList> extends BasePresenter<V> {

    /**
     * Null until the first page loads; replaced by each later page that subclasses accept.
     */
    protected ListDto<AlbumBean> albumDto;

    protected AlbumService albumService;

    public BaseAlbumListPresenter() {
        this.albumService = AlbumModuleFactory.provideAlbumService();
    }

    public abstract void getAlbumList();

    public abstract void addAlbumList();

    public abstract void addComment(CommentsBean bean);

    public abstract  void deleteComment(int position, CommentsBean bean);

    public abstract void addUpGive(AlbumBean bean);
    /**取消点赞*/
    public abstract void deleteUpGive(AlbumBean bean, UpVoteBean voteBean);
}
