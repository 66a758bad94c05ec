/*
 * Shows the album messages for one class student as a list that pages with SmartRefreshLayout:
 * pull-down reloads the first page, which replaces the data through showAlbumMessage, and
 * load-more appends through addAlbumMessage. The class id, class name and student id come from the
 * extras that startAty puts in, and the presenter reads them through getClassId and getStudentId.
 * Taps on list items either call the presenter or open the album detail screen, and the comment
 * input bar hands written comments back to the presenter. EventBus handlers refresh rows on pushed
 * updates and reload the list when a shown comment is deleted elsewhere.
 */
package com.cmcc.amazingclass.parent.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.event.DetailDeleteCommentEvent;
import com.cmcc.amazingclass.album.listener.OnClassAlbumItemListener;
import com.cmcc.amazingclass.album.ui.ParentClassAlbumDetailActivity;
import com.cmcc.amazingclass.album.utlis.RefreshAlbumUtils;
import com.cmcc.amazingclass.album.weiget.input.AlbumInputBar;
import com.cmcc.amazingclass.album.weiget.input.OnSendCommendLitener;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.cmcc.amazingclass.common.mqtt.bean.AlbumUpGiveBean;
import com.cmcc.amazingclass.common.mqtt.bean.RefreshAlbumBean;
import com.cmcc.amazingclass.common.share.ShareDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.AlbumMessageDto;
import com.cmcc.amazingclass.parent.presenter.AlbumMessagePresenter;
import com.cmcc.amazingclass.parent.presenter.view.IAlbumMessage;
import com.cmcc.amazingclass.parent.ui.adapter.AlbumMessageAdapter;
import com.cmcc.amazingclass.parent.ui.weiget.AlbumMsgDecoration;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlbumMessageActivity extends BaseMvpActivity<AlbumMessagePresenter>
        implements IAlbumMessage, OnClassAlbumItemListener, OnSendCommendLitener {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_album_msg)
    RecyclerView rvAlbumMsg;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private AlbumMessageAdapter mAlbumMessageAdapter;
    /**
     * These three values are filled from the intent extras in initViews and only read afterwards.
     */
    private int mClassId;
    private String mClassName;
    private int mClassStudentId;
    private AlbumInputBar albumInputBar;

    @Override
    public AlbumMessagePresenter getPresenter() {
        return new AlbumMessagePresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {
            finish();
        });
        Intent intent = getIntent();
        // Calls getExtras without a null check, so the screen must be opened with a bundle holding
        // these keys, as startAty provides.
        mClassId = intent.getExtras().getInt("key_class_id");
        mClassName = intent.getExtras().getString("key_class_name");
        mClassStudentId = intent.getExtras().getInt("key_class_student_id");
        statusBarShadow.titleToolText.setText(mClassName);
        rvAlbumMsg.setItemViewCacheSize(-1);
        rvAlbumMsg.setLayoutManager(new LinearLayoutManager(this));
        rvAlbumMsg.addItemDecoration(new AlbumMsgDecoration(this, LinearLayoutManager.VERTICAL));
        mAlbumMessageAdapter = new AlbumMessageAdapter();
        rvAlbumMsg.setAdapter(mAlbumMessageAdapter);
        // One input bar serves every comment and reply on the screen; onDestroy dismisses it.
        albumInputBar = new AlbumInputBar(this);
        albumInputBar.setOnSendCommendLitener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading state shown here ends in stopLoading, which the base class invokes.
        showLoading();
        mPresenter.getAlbumMessage();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getAlbumMessage();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.addAlbumMessage();
        });
        mAlbumMessageAdapter.setOnClassAlbumItemListener(this);
    }

    @Override
    public String getClassId() {
        return String.valueOf(mClassId);
    }

    /**
     * 获取学生Id
     */
    @Override
    public String getStudentId() {
        return String.valueOf(mClassStudentId);
    }

    @Override
    public void showAlbumMessage(List<AlbumMessageDto.ListBean> listBeans) {
        mAlbumMessageAdapter.setNewData(listBeans);
    }

    @Override
    public void addAlbumMessage(List<AlbumMessageDto.ListBean> listBeans) {
        mAlbumMessageAdapter.addData(listBeans);
    }

    @Override
    public void deleteComment(int position, CommentsBean commentsBean) {
        // Each row carries one comment; the list reloads only if the deleted comment is the one
        // shown in the row at that position, e.g. row 2 showing comment 57 reloads when comment 57
        // is deleted.
        AlbumMessageDto.ListBean listBean = mAlbumMessageAdapter.getData().get(position);
        if (listBean.getCommentPojo().getCommentId() == commentsBean.getCommentId())
            mPresenter.getAlbumMessage();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true opts this screen into event registration, which the @Subscribe methods
        // below rely on.
        return true;
    }

    @Override
    public void onClickItemAlbumDetailed(int position, AlbumBean albumBean) {
        ParentClassAlbumDetailActivity.startAty(position, albumBean.getDynamicId(), String.valueOf(mClassStudentId));
    }

    @Override
    public void onClickItemAlbumNewComment(int position, AlbumBean albumBean, CommentsBean commentsBean, View view) {
        // New comments and replies both pass the target comment to the input bar, which returns
        // the finished comment through onSendComment.
        albumInputBar.inputNewConmmet(commentsBean);
    }

    @Override
    public void onClickItemAlbumDeleteComment(int position, AlbumBean gridListBean, CommentsBean commentsBean, View view) {
        mPresenter.deleteComment(position, commentsBean);
    }

    @Override
    public void onClickItemAlbumAddUpGive(int position, AlbumBean albumBean) {
        mPresenter.addUpGive(albumBean);
    }

    @Override
    public void onClickItemAlbumDeleteUpGive(int position, AlbumBean albumBean, UpVoteBean upVoteBean) {
        mPresenter.deleteUpGive(albumBean, upVoteBean);
    }

    @Override
    public void onClickItemAlbumShare(int position, AlbumBean albumBean) {
        ShareDialog.newInstance(ShareUtils.formatUrlShareAlbum(albumBean)).show(getSupportFragmentManager(), ShareDialog.class.getName());
    }

    @Override
    public void onClickItemAlbumCommentNumber(int position, AlbumBean albumBean) {
        // Same as the detail tap but with the extra true flag that the detail screen receives.
        ParentClassAlbumDetailActivity.startAty(position, albumBean.getDynamicId(), true, String.valueOf(mClassStudentId));
    }

    @Override
    public void onClickItemAlbumReplyComment(int position, AlbumBean albumBean, CommentsBean commentsBean) {
        albumInputBar.inputNewConmmet(commentsBean);
    }

    @Override
    public void onSendComment(CommentsBean comment) {
        mPresenter.addComment(comment);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both finish calls run because stopLoading cannot tell whether a refresh or a load-more
        // triggered it; each ends after a 1000 ms delay.
        smartRefreshLayout.finishRefresh(1000);
        smartRefreshLayout.finishLoadMore(1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (albumInputBar != null)
            albumInputBar.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAlbumEvent(RefreshAlbumBean refreshAlbumBean) {
        RefreshAlbumUtils.refreshAlbumMessage(mAlbumMessageAdapter, refreshAlbumBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlbumUpGiveBean(AlbumUpGiveBean albumUpGiveBean) {
        RefreshAlbumUtils.refreshAlbumMessageUpGive(mAlbumMessageAdapter, albumUpGiveBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(DetailDeleteCommentEvent detailDeleteCommentEvent) {
        // An empty event is ignored; otherwise the same id check as the presenter callback decides
        // whether to reload.
        if (Helper.isEmpty(detailDeleteCommentEvent))
            return;
        AlbumMessageDto.ListBean listBean = mAlbumMessageAdapter.getData().get(detailDeleteCommentEvent.position);
        if (listBean.getCommentPojo().getCommentId() == detailDeleteCommentEvent.commentsBean.getCommentId())
            mPresenter.getAlbumMessage();
    }

    /**
     * The keys written here must match the ones read in initViews.
     */
    public static void startAty(int classId, String className, int studentId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_class_id", classId);
        bundle.putString("key_class_name", className);
        bundle.putInt("key_class_student_id", studentId);
        ActivityUtils.startActivity(bundle, AlbumMessageActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_album_message;
    }
}
