/*
 * Parent-side detail screen: it loads one post by the view's dynamic id and sends comments and
 * likes with the view's student id. State changes are applied only after the service reports
 * success, either by telling the view to drop a comment or by flipping the bean's like flag.
 */
package com.cmcc.amazingclass.album.presenter;

import com.cmcc.amazingclass.album.presenter.view.IParentClassAalbumDetail;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.velradex.core.rx.BaseSubscriber;

public class ParentClassAalbumDetailPresenter extends BaseAlbumDetailPresenter<IParentClassAalbumDetail> {

    @Override
    public void albumDetail() {
        // Loading is shown before the request.
        getView().showLoading();
        albumService.getParentAlbumDetail(getView().getDynamicId()).subscribe(new BaseSubscriber<AlbumBean>(getView()) {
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

        // Reply target and post id come from the bean; the student id comes from the view.
        albumService.albumAddComment(messageText,reCommentId,dynamicId,getView().getStudentId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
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

/**添加点赞*/
    @Override
    public void addUpGive(AlbumBean bean) {
        albumService.albumAddUpGive(String.valueOf(bean.getDynamicId()), getView().getStudentId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean b) {
                // Mutates the bean in place; the view decides when to redraw.
                bean.setUpVote(true);
            }
        });
    }

    /**取消点赞*/
    @Override
    public void deleteUpGive(AlbumBean bean, UpVoteBean voteBean) {
        // With no like record there is nothing to cancel, so no request is sent and the bean is
        // unchanged.
        if (voteBean!=null) {
            albumService.deleteUpGive(String.valueOf(voteBean.getUpVoteId())).subscribe(new BaseSubscriber<Boolean>(getView()) {
                @Override
                public void onNext(Boolean b) {
                    bean.setUpVote(false);
                }
            });
        }
    }
}
