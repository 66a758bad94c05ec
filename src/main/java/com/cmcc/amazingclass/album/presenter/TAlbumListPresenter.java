/*
 * Teacher-side album list. It mirrors the parent list without a class id or student id: pages come
 * from getTeacherClassAlbumList, and comments and likes use the service overloads without a
 * student id. albumDto is the paging cursor, reset by getAlbumList and advanced by addAlbumList
 * only when a non-empty page arrives.
 */
package com.cmcc.amazingclass.album.presenter;

import com.cmcc.amazingclass.album.presenter.view.ITeacherAlbumList;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.velradex.core.rx.BaseSubscriber;

public class TAlbumListPresenter extends BaseAlbumListPresenter<ITeacherAlbumList> {

    @Override
    public void getAlbumList() {

        // The first page is always requested as "1".
        albumService.getTeacherClassAlbumList("1").subscribe(new BaseSubscriber<ListDto<AlbumBean>>(getView()) {

            @Override
            public void onNext(ListDto<AlbumBean> listDto) {
                // Assigned even when null, in which case the view is not refreshed.
                albumDto = listDto;
                if (null != albumDto)
                    getView().showAlbumList(albumDto.getList());
            }
        });
    }

    @Override
    public void addAlbumList() {
        // Nothing loaded yet, so there is no page to continue from; only the view's loading state
        // is ended.
        if (Helper.isEmpty(albumDto)){
            getView().stopLoading();
            return;
        }
        // Example: last page 4 means page "5" is requested.
        int number = albumDto.getPageNumber()+1;
        albumService.getTeacherClassAlbumList(String.valueOf(number)).subscribe(new BaseSubscriber<ListDto<AlbumBean>>(getView()) {
            @Override
            public void onNext(ListDto<AlbumBean> listDto) {
                // A rejected result leaves albumDto unchanged, so a retry asks for the same page.
                if (Helper.isNotEmpty(listDto)) {
                    albumDto = listDto;
                    getView().addAlbumList(listDto.getList());
                }
            }
        });
    }

    @Override
    public void addComment(CommentsBean bean) {
        String messageText = bean.getCommentContent();
        String dynamicId = bean.getDynamicId();
        String reCommentId = bean.getReCommentId();
        // No student id is passed here, unlike the parent list.
        albumService.albumAddComment(messageText,reCommentId,dynamicId).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean b) {

            }
        });
    }

    @Override
    public void deleteComment(int position, CommentsBean bean) {
        String commentId = String.valueOf(bean.getCommentId());
        // The view removes the comment at the given position only after the server succeeds.
        albumService.albumdeleteComment(commentId).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean b) {
                //通知界面删除评论
                getView().deleteComment(position,bean);

            }
        });
    }

    //添加点赞
    @Override
    public void addUpGive(AlbumBean bean) {
        albumService.albumAddUpGive(String.valueOf(bean.getDynamicId())).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean b) {
                // The like flag is set on the existing bean; no reload follows.
                bean.setUpVote(true);
            }
        });
    }

    /**取消点赞*/
    @Override
    public void deleteUpGive(AlbumBean bean, UpVoteBean voteBean) {
        // Cancels using the like record id from voteBean.
        albumService.deleteUpGive(String.valueOf(voteBean.getUpVoteId())).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean b) {
                bean.setUpVote(false);
            }
        });
    }
}
