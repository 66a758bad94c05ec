/*
 * Loads a class's album feed page by page and handles likes and comments on its entries.
 * mAlbumMessageDto keeps the last page the service returned. getAlbumMessage requests page "1" and
 * replaces the shown list. addAlbumMessage requests the stored page number plus one and appends
 * that page. The like and unlike calls change the upVote flag on the same AlbumBean the view holds
 * once the service responds. Deleting a comment asks the view to remove it at the given position.
 */
package com.cmcc.amazingclass.parent.presenter;

import com.cmcc.amazingclass.album.model.AlbumModuleFactory;
import com.cmcc.amazingclass.album.model.AlbumService;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.AlbumMessageDto;
import com.cmcc.amazingclass.parent.module.ParentModuleFactory;
import com.cmcc.amazingclass.parent.module.ParentService;
import com.cmcc.amazingclass.parent.presenter.view.IAlbumMessage;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class AlbumMessagePresenter extends BasePresenter<IAlbumMessage> {

    protected AlbumService albumService = AlbumModuleFactory.provideAlbumService();
    private ParentService parentService = ParentModuleFactory.provideParentService();
    /**
     * Stays null until the first page arrives, and its pageNumber drives the next request.
     */
    private AlbumMessageDto mAlbumMessageDto;


    public void getAlbumMessage() {
        parentService.getAlbumMessage(getView().getClassId(), "1").subscribe(new BaseSubscriber<AlbumMessageDto>(getView()) {
            @Override
            public void onNext(AlbumMessageDto albumMessageDto) {
                // Stored before the emptiness check, so an empty first response also leaves
                // nothing to page from.
                mAlbumMessageDto = albumMessageDto;
                if (Helper.isEmpty(mAlbumMessageDto)) {
                    return;
                }
                getView().showAlbumMessage(mAlbumMessageDto.getList());

            }
        });
    }

    public void addAlbumMessage() {
        // Without a loaded page there is no page number to continue from, so only the loading
        // indicator is stopped.
        if (Helper.isEmpty(mAlbumMessageDto)) {
            getView().stopLoading();
            return;
        }
        // For example, a stored pageNumber of 2 requests page "3".
        int next = mAlbumMessageDto.getPageNumber() + 1;
        parentService.getAlbumMessage(getView().getClassId(), String.valueOf(next)).subscribe(new BaseSubscriber<AlbumMessageDto>(getView()) {
            @Override
            public void onNext(AlbumMessageDto albumMessageDto) {
                // Each appended page replaces the stored one, so the following load continues from
                // this page's number.
                mAlbumMessageDto = albumMessageDto;
                if (Helper.isEmpty(mAlbumMessageDto)) {
                    return;
                }
                getView().addAlbumMessage(mAlbumMessageDto.getList());

            }
        });
    }


    public void addUpGive(AlbumBean albumBean) {
        String dynamicId = String.valueOf(albumBean.getDynamicId());
        albumService.albumAddUpGive(dynamicId, getView().getStudentId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                // Updates the passed bean directly, so the list item reflects the like without
                // reloading.
                albumBean.setUpVote(true);
            }
        });
    }

    public void deleteUpGive(AlbumBean albumBean, UpVoteBean upVoteBean) {
        // A null upVoteBean means there is no like id to delete, and nothing is sent.
        if (upVoteBean != null) {

            String upVoteId = String.valueOf(upVoteBean.getUpVoteId());
            albumService.deleteUpGive(upVoteId).subscribe(new BaseSubscriber<Boolean>(getView()) {
                @Override
                public void onNext(Boolean aBoolean) {
                    albumBean.setUpVote(false);
                }
            });
        }
    }

    public void addComment(CommentsBean commentsBean) {
        String content = commentsBean.getCommentContent();
        String dynamicId = commentsBean.getDynamicId();
        String reCommentId = commentsBean.getReCommentId();

        // The service takes its arguments in the order content, reCommentId, dynamicId, studentId,
        // and the answer is not used.
        albumService.albumAddComment(content, reCommentId, dynamicId, getView().getStudentId()).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
    }

    public void deleteComment(int position, CommentsBean commentsBean) {
        String commentId = String.valueOf(commentsBean.getCommentId());

        albumService.albumdeleteComment(commentId).subscribe(new BaseSubscriber<Boolean>(getView()) {
            @Override
            public void onNext(Boolean aBoolean) {
                // The position is passed back so the view can drop that exact row.
                getView().deleteComment(position, commentsBean);
            }
        });
    }

}
