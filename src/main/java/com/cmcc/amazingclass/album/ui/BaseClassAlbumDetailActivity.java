/*
 * Shared album detail screen: it reads the album id, list position and scroll flag from the
 * intent, asks the presenter to load the detail, and renders the returned AlbumBean in a header
 * view and in a two-page pager of comments and up-votes with a count indicator. Comment input,
 * replies, deletes, up-votes and sharing are routed from the views to the presenter. The last
 * AlbumBean is kept so that RefreshAlbumBean and AlbumUpGiveBean events can patch it in place and
 * redraw everything through showAlbumData. Subclasses fix the concrete presenter type.
 */
package com.cmcc.amazingclass.album.ui;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.event.DetailDeleteCommentEvent;
import com.cmcc.amazingclass.album.presenter.BaseAlbumDetailPresenter;
import com.cmcc.amazingclass.album.presenter.view.IAlbumDetail;
import com.cmcc.amazingclass.album.ui.adapter.ClassAlbumDetailCommentAdapter;
import com.cmcc.amazingclass.album.ui.adapter.ClassAlbumDetailPageAdapter;
import com.cmcc.amazingclass.album.ui.fragemnt.CommentListFragment;
import com.cmcc.amazingclass.album.ui.fragemnt.UpGiveFragment;
import com.cmcc.amazingclass.album.utlis.RefreshAlbumUtils;
import com.cmcc.amazingclass.album.weiget.albumview.ClassAlbumDetailView;
import com.cmcc.amazingclass.album.weiget.albumview.OnClassAlbumDetailViewListener;
import com.cmcc.amazingclass.album.weiget.albumview.comment.CommentHelp;
import com.cmcc.amazingclass.album.weiget.input.AlbumInputBar;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.cmcc.amazingclass.common.mqtt.bean.AlbumUpGiveBean;
import com.cmcc.amazingclass.common.mqtt.bean.RefreshAlbumBean;
import com.cmcc.amazingclass.common.share.ShareDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.work.ui.dialog.BottomTitleShareDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级相册详情
 */

public abstract class BaseClassAlbumDetailActivity<T extends BaseAlbumDetailPresenter> extends BaseMvpActivity<T> implements IAlbumDetail {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.class_album_detail_view)
    ClassAlbumDetailView classAlbumDetailView;

    @BindView(R.id.ll_new_comment)
    LinearLayout llNewComment;

    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;

    /**
     * Tab adapter whose labels carry the comment and up-vote counts; it is updated on every
     * showAlbumData.
     */
    private ClassAlbumDetailCommentAdapter navigatorAdapter;
    private CommentListFragment commentListFragment;
    private UpGiveFragment upGiveFragment;
    /**
     * Album id from the intent; getDynamicId returns it as a string.
     */
    private int mClassAlbumId;
    private AlbumInputBar albumInputBar;
    /**
     * Position from the intent, echoed in each DetailDeleteCommentEvent posted by
     * deleteCommentResult.
     */
    private int position;
    private boolean isScrollToComment;


    /**
     * Null until the first showAlbumData; the event handlers skip work while it is empty.
     */
    private AlbumBean mAlbumBean;

    @Override
    protected void initViews() {
        super.initViews();

        initFragments();
        initNavigatorBar();

        // One input bar serves both new comments and replies; it is dismissed in onDestroy.
        albumInputBar = new AlbumInputBar(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

        // Relies on albumInputBar already being created in initViews; each comment the bar
        // produces, new or reply, goes to addComment.
        albumInputBar.setOnSendCommendLitener(commentsBean -> {
            mPresenter.addComment(commentsBean);
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Both ints default to 0 when the keys are missing, but the extras bundle itself must
        // exist.
        mClassAlbumId = getIntent().getExtras().getInt("key_album_id");
        position=getIntent().getExtras().getInt("key_album_position");

        // getDynamicId depends on mClassAlbumId, so the id is stored before the load is requested.
        mPresenter.albumDetail();
    }

    private void initNavigatorBar() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        navigatorAdapter = new ClassAlbumDetailCommentAdapter();
        // Tab taps jump to the page without animation; the ViewPagerHelper binding below keeps the
        // indicator in step with swipes.
        navigatorAdapter.setOnChangeNavigatorIndexListener(index -> {
            viewPager.setCurrentItem(index,false);
        });
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initFragments() {
        // With only two pages, a limit of 3 keeps both fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(3);

        commentListFragment = new CommentListFragment();
        upGiveFragment = new UpGiveFragment();

        // Page 0 is the comment list and page 1 the up-vote list; tab index i selects page i.
        ClassAlbumDetailPageAdapter classAlbumDetailPageAdapter = new ClassAlbumDetailPageAdapter(getSupportFragmentManager(),
                commentListFragment,
                upGiveFragment);

        viewPager.setAdapter(classAlbumDetailPageAdapter);
    }



    @Override
    public String getDynamicId() {
        // Example: key_album_id 42 gives "42"; a missing key gives "0".
        return String.valueOf(mClassAlbumId);
    }

    @Override
    public void showAlbumData(AlbumBean albumBean) {
        // Cached so the event handlers can mutate it and redraw.
        mAlbumBean =albumBean;
        classAlbumDetailView.upAlbumData(albumBean);

        // getComments and getUpVote must be non-null lists; their sizes become the tab counts, so
        // 3 comments and 5 up-votes show as 3 and 5.
        commentListFragment.setCommentList(albumBean.getComments());
        upGiveFragment.setUpGiewData(albumBean.getUpVote());
        navigatorAdapter.setCommentAndGiveNum(albumBean.getComments().size(),albumBean.getUpVote().size());

        // Listeners are replaced on every call and capture the albumBean just shown.
        llNewComment.setOnClickListener(view -> {
            // A new top-level comment is tied to this album's dynamic id.
            CommentsBean commentsBean = CommentHelp.createNewComment(String.valueOf(albumBean.getDynamicId()));
            albumInputBar.inputNewConmmet(commentsBean);
        });
        classAlbumDetailView.setOnClassAlbumListener(new OnClassAlbumDetailViewListener() {
            @Override
            public void onClickAlbumNewComment(CommentsBean commentsBean) {
                albumInputBar.inputNewConmmet(commentsBean);
            }

            @Override
            public void onClickAlbumAddUpGive() {
                mPresenter.addUpGive(albumBean);
            }

            @Override
            public void onClickAlbumDeleteUpGive(UpVoteBean upVoteBean) {
                mPresenter.deleteUpGive(albumBean,upVoteBean);
            }

            @Override
            public void onClickAlbumShare() {
                 onShareAlbum(albumBean);
            }
        });

        // Runs on every showAlbumData, including event-driven redraws; whether it scrolls depends
        // only on the intent flag.
        initScrollAction();


    }

    /**
     * A reply carries the album id and the comment being answered; the bar then sends it through
     * addComment.
     */
    public void onReplyComment(CommentsBean commentsBean){
        albumInputBar.inputNewConmmet(CommentHelp.createReComment(String.valueOf(getDynamicId()), commentsBean));
    }

    /**
     * Shows a one-entry bottom sheet; picking an entry at any index asks the presenter to delete
     * this comment.
     */
    public void deleteComment(CommentsBean commentsBean){
        List<String> strings = new ArrayList<>();
        strings.add("删除");
        BottomTitleShareDialog bottomTitleShareDialog = BottomTitleShareDialog.newInstance(strings);
        bottomTitleShareDialog.show(getSupportFragmentManager(),BottomTitleShareDialog.class.getName());
        bottomTitleShareDialog.setOnClickIndexListener(new OnClickIndexListener<String>() {
            @Override
            public void onIndex(int i, String s) {
                mPresenter.deleteComment(commentsBean);
            }
        });
    }

    @Override
    public void deleteCommentResult(CommentsBean commentsBean) {
        // The screen is not changed here; the deletion is broadcast with the list position, e.g.
        // position 2, plus the removed comment.
        EventBusTool.postEvent(new DetailDeleteCommentEvent(position,commentsBean));
    }

    private void initScrollAction() {
        // The flag is read fresh from the intent on each call; false or a missing key means no
        // scroll.
        isScrollToComment = getIntent().getExtras().getBoolean("key_is_scroll_to_comment");
        if(isScrollToComment){
            // Posted so the scroll runs after layout, when tabLayout.getTop() holds its real
            // offset.
            tabLayout.post(() -> {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                // Only AppBarLayout.Behavior supports this manual pre-scroll; any other behavior
                // is left untouched.
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior tempHeaderBehavior = (AppBarLayout.Behavior) behavior;
                    int[] consumed = new int[2];
                    // Feeds a nested pre-scroll of dy equal to the tab row's top to the app bar,
                    // collapsing the header so the tabs reach the top; a top of 600 px asks it to
                    // consume 600 px. The consumed array is required by the call and not read
                    // afterwards.
                    tempHeaderBehavior.onNestedPreScroll(mCoordinatorLayout, appbarLayout, magicIndicator, 0, tabLayout.getTop(),consumed, 0);
                }
            });
            isScrollToComment=false;
        }
    }

    public void onShareAlbum(AlbumBean albumBean) {

        // The share dialog opens only for a non-empty album, but the click_share analytics event
        // is logged either way.
        if (Helper.isNotEmpty(albumBean)) {
            ShareDialog
                    .newInstance(ShareUtils.formatUrlShareAlbum(albumBean))
                    .show(getSupportFragmentManager(), ShareDialog.class.getName());
        }
        UMengUtils.onEvent("click_share");

    }

    /**
     * Delivered on the main thread because it redraws views; receiving it depends on
     * isRegisterEvent returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAlbumEvent(RefreshAlbumBean refreshAlbumBean) {
        if(Helper.isNotEmpty(mAlbumBean)){
            // Applies the pushed comment change to the cached album in place, then redraws the
            // whole screen from it.
            RefreshAlbumUtils.refreshAlbumComment(mAlbumBean,refreshAlbumBean);
            showAlbumData(mAlbumBean);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlbumUpGiveBean(AlbumUpGiveBean albumUpGiveBean){
        if(Helper.isNotEmpty(mAlbumBean)){
            // Same pattern for pushed up-vote changes: patch the cached album, then redraw.
            RefreshAlbumUtils.refreshAlbumUpGive(mAlbumBean,albumUpGiveBean);
            showAlbumData(mAlbumBean);
        }
    }

    @Override
    public void finishAty() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the bar.
        if(albumInputBar!=null) {
            albumInputBar.dismiss();
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true opts this screen into event registration in the base activity, which the
        // two @Subscribe handlers rely on.
        return true;
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_class_album_detail;
    }
}
