/*
 * Shows the comments of one class-album post inside a detail activity. The host pushes comments in
 * through setCommentList. Taps on a comment go back to the host activity, which replies or deletes
 * depending on who wrote it. A delete event posted on EventBus removes the matching comment from
 * the shown list.
 */
package com.cmcc.amazingclass.album.ui.fragemnt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.event.DetailDeleteCommentEvent;
import com.cmcc.amazingclass.album.ui.BaseClassAlbumDetailActivity;
import com.cmcc.amazingclass.album.weiget.albumview.comment.ClassAlbumCommentAdapter;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.velradex.core.ui.fragment.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:班级圈评论列表
 */
public class CommentListFragment extends BaseFragment {

    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;

    /**
     * Built together with the fragment, so setCommentList can fill the adapter even before
     * initViews attaches it to the RecyclerView.
     */
    private ClassAlbumCommentAdapter commentAdapter = new ClassAlbumCommentAdapter(false);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album_commnet_list, null);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvCommentList.setAdapter(commentAdapter);
        rvCommentList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        commentAdapter.setOnClassAlbumReplyComment(bean -> {
            // The author id is compared as a string with the cached user id: another user's
            // comment opens a reply, and the user's own comment offers deletion. Nothing happens
            // when the host is not a BaseClassAlbumDetailActivity.
            if (!String.valueOf(bean.getCommentUserId()).equals(UserCacheUtils.getUserId())) {
                if (getActivity() instanceof BaseClassAlbumDetailActivity) {
                    ((BaseClassAlbumDetailActivity) getActivity()).onReplyComment(bean);
                }
            } else {
                if (getActivity() instanceof BaseClassAlbumDetailActivity) {
                    ((BaseClassAlbumDetailActivity) getActivity()).deleteComment(bean);
                }
            }
        });
    }

    public void setCommentList(List<CommentsBean> data) {
        commentAdapter.setNewData(data);
    }

    /**
     * 删除评论广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(DetailDeleteCommentEvent deleteCommentEvent) {
        if (Helper.isEmpty(deleteCommentEvent)) {
            return;
        }
        // The event's position is not used here; the comment is matched by id across the whole
        // list. The loop returns right after removal, so its iterator is not used on the changed
        // list. The whole list is then redrawn.
        List<CommentsBean> comments = commentAdapter.getData();
        if (Helper.isNotEmpty(deleteCommentEvent.commentsBean)) {
            for (CommentsBean bean : comments) {
                if (bean.getCommentId() == deleteCommentEvent.commentsBean.getCommentId()) {
                    comments.remove(bean);
                    commentAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
