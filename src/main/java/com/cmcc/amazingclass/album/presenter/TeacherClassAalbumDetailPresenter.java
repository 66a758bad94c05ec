/*
 * Teacher-side detail screen: it loads a post by the view's dynamic id, adds and deletes comments,
 * toggles likes without a student id, and can delete the whole post. Deleting the post posts an
 * AlbumListEvent and then closes the screen, so list screens can refresh.
 */
package com.cmcc.amazingclass.album.presenter;

import com.cmcc.amazingclass.album.event.AlbumListEvent;
import com.cmcc.amazingclass.album.presenter.view.ITeacherClassAalbumDetail;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.velradex.core.rx.BaseSubscriber;

public class TeacherClassAalbumDetailPresenter extends BaseAlbumDetailPresenter<ITeacherClassAalbumDetail> {

    @Override
    public void albumDetail() {
        // Loading is shown before the detail request.
        getView().showLoading();
        albumService.getTeacherAlbumDetail(getView().getDynamicId()).subscribe(new BaseSubscriber<AlbumBean>(getView()) {
            @Override
            public void onNext(AlbumBean albumBean) {
                getView().showAlbumData(albumBean);
            }
        });
    }

    @Override
    public void addComment(CommentsBean bean) {
        String messageText = bean.getCommentContent();
        String dynamicId = bean.getDynamicId();
        String reCommentId = bean.getReCommentId();

        // The result is ignored; the view is not updated here.
        albumService.albumAddComment(messageText,reCommentId,dynamicId).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean b) {
            }
        });
    }

    @Override
    public void deleteComment(CommentsBean bean) {

        String commentId = String.valueOf(bean.getCommentId());
        // The view removes the comment only after the server confirms the deletion.
        albumService.albumdeleteComment(commentId).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean b) {
                //通知界面删除评论
                getView().deleteCommentResult(bean);
            }
        });
    }

    @Override
    public void addUpGive(AlbumBean bean) {
        albumService.albumAddUpGive(String.valueOf(bean.getDynamicId())).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean b) {
                bean.setUpVote(true);
            }
        });
    }

    /**取消点赞*/
    @Override
    public void deleteUpGive(AlbumBean bean, UpVoteBean voteBean) {
        // A null like record means no request and no change to the bean.
        if (voteBean!=null){
            albumService.deleteUpGive(String.valueOf(voteBean.getUpVoteId())).subscribe(new BaseSubscriber<Boolean>(getView()) {
                @Override
                public void onNext(Boolean b) {
                    bean.setUpVote(false);
                }
            });
        }
    }

    /**
     * Deletes the post with the given dynamic id on the server before touching the UI.
     */
    public void deleteAlbum(String dynamicId) {
        albumService.deleteAlbum(dynamicId).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean b) {
                // The event is posted before finishing the screen, so lists learn of the deletion.
                EventBusTool.postEvent(new AlbumListEvent());
                getView().finishAty();
            }
        });
    }
}
