/*
 * Parent-side album list for the class id the view supplies; comments and likes are sent with the
 * view's student id. albumDto is the paging cursor: getAlbumList resets it from page "1", and
 * addAlbumList requests the next page and replaces albumDto only when Helper.isNotEmpty accepts
 * the result. Comment removal and like state change only after the service reports success; adding
 * a comment updates nothing locally.
 */
package com.cmcc.amazingclass.album.presenter;

import com.cmcc.amazingclass.album.presenter.view.IParentAlbumList;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.velradex.core.rx.BaseSubscriber;

public class PAlbumListPresenter extends BaseAlbumListPresenter<IParentAlbumList> {

    @Override
    public void getAlbumList() {

        albumService.getParentClassAlbumList(getView().getClassId(),"1").subscribe(new BaseSubscriber<ListDto<AlbumBean>>(getView()) {
            @Override
            public void onNext(ListDto<AlbumBean> listDto) {
                // albumDto is assigned even when the result is null; the view is then left
                // unchanged.
                albumDto = listDto;
                if (null != albumDto)
                    getView().showAlbumList(albumDto.getList());
            }
        });
    }

    @Override
    public void addAlbumList() {
        // Without a loaded page there is nothing to continue from, so the view's loading state is
        // simply ended.
        if (Helper.isEmpty(albumDto)){
            getView().stopLoading();
            return;
        }
        // Example: if the last page received was 2, page "3" is requested.
        int number = albumDto.getPageNumber()+1;
        albumService.getParentClassAlbumList(getView().getClassId(), String.valueOf(number)).subscribe(new BaseSubscriber<ListDto<AlbumBean>>(getView()) {
            @Override
            public void onNext(ListDto<AlbumBean> listDto) {
                // When the result is rejected, albumDto keeps the previous page, so the next call
                // asks for the same page number again.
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
        // The Boolean result is ignored and the view is not updated by this presenter.
        albumService.albumAddComment(messageText,reCommentId,dynamicId,getView().getStudentId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean b) {

            }
        });
    }

    @Override
    public void deleteComment(int position, CommentsBean bean) {
        String commentId = String.valueOf(bean.getCommentId());
            // The view is told which position to remove only after the server confirms the
            // deletion.
            albumService.albumdeleteComment(commentId).subscribe(new BaseSubscriber<Boolean>(getView()) {
                @Override
                public void onNext(Boolean b) {
                    //通知界面删除评论
                    getView().deleteComment(position,bean);

                }
            });
    }

    /**添加点赞*/
    @Override
    public void addUpGive(AlbumBean bean) {
        albumService.albumAddUpGive(String.valueOf(bean.getDynamicId()), getView().getStudentId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean b) {
                // The like flag is changed on the bean in place; the view is not notified here.
                bean.setUpVote(true);
            }
        });
    }

    /**取消点赞*/
    @Override
    public void deleteUpGive(AlbumBean bean, UpVoteBean voteBean) {
        // Cancels by the like record's id, not by the post id.
        albumService.deleteUpGive(String.valueOf(voteBean.getUpVoteId())).subscribe(new BaseSubscriber<Boolean>(getView()) {

            @Override
            public void onNext(Boolean b) {
                bean.setUpVote(false);
            }
        });
    }


}
