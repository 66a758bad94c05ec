/*
 * Shows a pull-to-refresh list of class-album posts and hands each user action on it to a
 * presenter or a dialog. Loading starts in initData through getAlbumList. Pull-down reloads the
 * first page and pull-up asks for more, with results coming back through showAlbumList,
 * addAlbumList and stopLoading. Taps on items arrive through the OnClassAlbumItemListener
 * callbacks, and comment text arrives from an AlbumInputBar through onSendComment. A global-layout
 * listener keeps the screen and keyboard heights that toPosition uses to scroll a tapped post
 * above the input bar. EventBus handlers apply comment and like changes made elsewhere to the
 * matching items, and subclasses supply the presenter and the detail navigation.
 */
package com.cmcc.amazingclass.album.ui.fragemnt;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.event.DetailDeleteCommentEvent;
import com.cmcc.amazingclass.album.listener.OnClassAlbumItemListener;
import com.cmcc.amazingclass.album.presenter.BaseAlbumListPresenter;
import com.cmcc.amazingclass.album.presenter.view.IAlbumList;
import com.cmcc.amazingclass.album.ui.adapter.AlbumListAdapter;
import com.cmcc.amazingclass.album.utlis.RefreshAlbumUtils;
import com.cmcc.amazingclass.album.weiget.input.AlbumInputBar;
import com.cmcc.amazingclass.album.weiget.input.OnSendCommendLitener;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.cmcc.amazingclass.common.mqtt.bean.AlbumUpGiveBean;
import com.cmcc.amazingclass.common.mqtt.bean.RefreshAlbumBean;
import com.cmcc.amazingclass.common.share.BottomShareDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.work.ui.dialog.BottomTitleShareDialog;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:班级圈列表基类
 */
public abstract class BaseAlbumListFragment<T extends BaseAlbumListPresenter> extends BaseMvpFragment<T> implements IAlbumList, OnSendCommendLitener, OnClassAlbumItemListener {

    @BindView(R.id.base_rl)
    LinearLayout baseRl;
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_rvAlbum)
    RecyclerView rvRvAlbum;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initViews; the view callbacks, the event handlers and both delete paths read and
     * change the data this adapter holds, so none of them may run before initViews.
     */
    private AlbumListAdapter albumListAdapter;
    /**
     * Comment entry bar owned by this fragment; it reports sent comments through onSendComment and
     * is dismissed in onDestroyView.
     */
    private AlbumInputBar albumInputBar;
    /**
     * Both height fields are written only by the global-layout listener in checkKeyboardHeight and
     * stay 0 until its first run; toPosition reads them.
     */
    private int screenHeight;//屏幕高度
    private int keyboardHeight;//软键盘高度

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album_list, null);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();

        rvRvAlbum.setItemViewCacheSize(-1);
        albumListAdapter = new AlbumListAdapter();
        rvRvAlbum.setAdapter(albumListAdapter);
        rvRvAlbum.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shows this layout whenever its data list is empty, for example after a
        // refresh returns no posts.
        albumListAdapter.setEmptyView(R.layout.empty_album_list, rvRvAlbum);

        // Pull-down reloads the first page through getAlbumList; pull-up asks the presenter to
        // append the next page, which comes back through addAlbumList.
        smartRefreshLayout.setOnRefreshListener((refreshlayout) -> mPresenter.getAlbumList());
        smartRefreshLayout.setOnLoadMoreListener((refreshlayout) -> mPresenter.addAlbumList());

        albumInputBar = new AlbumInputBar(getContext());
        albumInputBar.setOnSendCommendLitener(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        albumListAdapter.setOnClassAlbumItemListener(this);
        // Starts tracking the keyboard height; toPosition depends on the values this listener
        // records.
        checkKeyboardHeight();
    }

    @Override
    protected void initData() {
        super.initData();
        // First page load; later reloads come from pull-to-refresh or from subclass event
        // handlers.
        mPresenter.getAlbumList();
    }

    @Override
    public void showAlbumList(List<AlbumBean> albumList) {
        // Replaces all items; used for the first page and for refreshes.
        albumListAdapter.setNewData(albumList);
    }

    @Override
    public void addAlbumList(List<AlbumBean> albumList) {
        // Appends a page after the existing items without touching them.
        albumListAdapter.addData(albumList);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both finish calls are made because one stopLoading serves both refresh and load-more;
        // the 2000 argument delays closing the header or footer by that many milliseconds.
        smartRefreshLayout.finishRefresh(2000);
        smartRefreshLayout.finishLoadMore(2000);
    }

    @Override
    public void deleteComment(int position, CommentsBean commentsBean) {
        // position must be a valid index into the adapter data. The comment is matched by id, not
        // by reference, and a null commentsBean leaves the item unchanged. The return right after
        // remove ends the for-each loop before its iterator advances over the changed list.
        AlbumBean albumBean = albumListAdapter.getData().get(position);
        List<CommentsBean> comments = albumBean.getComments();
        if (Helper.isNotEmpty(commentsBean)) {
            for (CommentsBean bean : comments) {
                if (bean.getCommentId() == commentsBean.getCommentId()) {
                    comments.remove(bean);
                    albumListAdapter.notifyItemChanged(position);
                    return;
                }
            }
        }
    }

    @Override
    public void onClickItemAlbumNewComment(int position, AlbumBean albumBean, CommentsBean commentsBean, View albumItemView) {
        // Puts the bar in new-comment mode for this post, then scrolls so the tapped item sits
        // above the bar and the keyboard.
        albumInputBar.inputNewConmmet(commentsBean);
        toPosition(albumItemView);
        UMengUtils.onEvent("click_comment");
    }

    @Override
    public void onClickItemAlbumDeleteComment(int position, AlbumBean albumBean, final CommentsBean commentsBean, View albumItemView) {
        // The dialog offers a single 删除 entry, so any index reported by onIndex means delete.
        List<String> listTitle = new ArrayList<>();
        listTitle.add("删除");
        BottomTitleShareDialog bottomTitleShareDialog = BottomTitleShareDialog.newInstance(listTitle);
        bottomTitleShareDialog.show(getFragmentManager(), BottomTitleShareDialog.class.getName());
        bottomTitleShareDialog.setOnClickIndexListener(new OnClickIndexListener<String>() {
            @Override
            public void onIndex(int index, String data) {
                mPresenter.deleteComment(position, commentsBean);
            }
        });
    }

    @Override
    public void onClickItemAlbumAddUpGive(int position, AlbumBean albumBean) {
        // Only like taps are counted in UMeng; unliking is passed to the presenter without an
        // event.
        mPresenter.addUpGive(albumBean);
        UMengUtils.onEvent("click_like");
    }

    @Override
    public void onClickItemAlbumDeleteUpGive(int position, AlbumBean albumBean, UpVoteBean upVote) {
        mPresenter.deleteUpGive(albumBean, upVote);
    }

    @Override
    public void onClickItemAlbumShare(int position, AlbumBean albumBean) {
        // The share URL is built from the post by ShareUtils and shown in a bottom share sheet.
        BottomShareDialog.newInstance(
                ShareUtils.formatUrlShareAlbum(albumBean)
        ).show(getFragmentManager(), BottomShareDialog.class.getName());
    }

    /**
     * 回复某人的评论
     */
    @Override
    public void onClickItemAlbumReplyComment(int position, AlbumBean albumBean, CommentsBean commentsBean) {
        // Unlike onClickItemAlbumNewComment, a reply does not scroll the list, because no item
        // view is passed in.
        albumInputBar.inputNewConmmet(commentsBean);
        UMengUtils.onEvent("click_comment");
    }

    @Override
    public void onSendComment(CommentsBean commentsBean) {
        // Called by the input bar when the user sends; the presenter takes over the posting.
        mPresenter.addComment(commentsBean);
    }

    /**
     * 获取Item相对于手机屏幕的y坐标
     */
    private int getCoordinateY(final View controller) {
        int[] location = new int[2];
        // Index 1 of the location array holds the view's top edge in screen pixels.
        controller.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * 用于相对于底部的本键盘高度距离滚动
     */
    private void toPosition(final View albumItemView) {
        int coordinateY = getCoordinateY(albumItemView);
        // rvY is the item's bottom edge on screen, measured at the time of the tap.
        final int rvY = coordinateY + albumItemView.getHeight();
        //把点击的条目底部移动到输入框上方
        albumItemView.postDelayed(() -> {
            // The guard rejects only negative values; the initial value 0 passes through.
            if (screenHeight < 0 || keyboardHeight < 0) {
                return;
            }
            //当前输入框的高度
            int height = albumInputBar.getView().getHeight();
            rvRvAlbum.smoothScrollBy(0, rvY - (screenHeight - height - keyboardHeight));
        }, 500);

    }

    /**
     * 监听获取键盘高度
     */
    private void checkKeyboardHeight() {
        final ViewTreeObserver observer = baseRl.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Helper.isNotEmpty(baseRl)) {
                    Rect r = new Rect();
                    // The visible frame excludes the area the soft keyboard covers; for example, a
                    // root height of 2000 and a visible bottom of 1200 give keyboardHeight 800.
                    baseRl.getWindowVisibleDisplayFrame(r);
                    screenHeight = baseRl.getRootView().getHeight();
                    keyboardHeight = screenHeight - r.bottom;
                }
            }
        });
    }


    /**
     * 班级圈内部（评论、点赞）刷新通知广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAlbumEvent(RefreshAlbumBean refreshAlbumEvent) {
        // Comment changes made on other screens are applied to the matching adapter items by
        // RefreshAlbumUtils.
        RefreshAlbumUtils.refreshAlbumComment(albumListAdapter, refreshAlbumEvent);
    }

    /**
     * 班级圈点赞广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlbumUpGiveBean(AlbumUpGiveBean albumUpGiveBean) {
        // Like changes made elsewhere are applied to the list the same way, through
        // RefreshAlbumUtils.
        RefreshAlbumUtils.refreshAlbumUpGive(albumListAdapter, albumUpGiveBean);
    }

    /**
     * 删除评论广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(DetailDeleteCommentEvent deleteCommentEvent) {
        // Same removal as the view callback, but driven by an event that carries the position and
        // the comment; a null event is ignored.
        if (Helper.isEmpty(deleteCommentEvent)) {
            return;
        }
        AlbumBean albumBean = albumListAdapter.getData().get(deleteCommentEvent.position);
        List<CommentsBean> comments = albumBean.getComments();
        if (Helper.isNotEmpty(deleteCommentEvent.commentsBean)) {
            for (CommentsBean bean : comments) {
                if (bean.getCommentId() == deleteCommentEvent.commentsBean.getCommentId()) {
                    comments.remove(bean);
                    albumListAdapter.notifyItemChanged(deleteCommentEvent.position);
                    return;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (albumInputBar != null) {
            // Dismisses the input bar together with the view; the null check covers the case where
            // initViews never ran.
            albumInputBar.dismiss();
        }
    }
}
