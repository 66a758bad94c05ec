/*
 * Screen listing class album messages, fed by ClassMsgPresenter through the IClassMsg callbacks.
 * initData requests the first page, pull-down repeats that request, and load-more asks for
 * history; results either replace or append the adapter rows. initEvent uses the adapter that
 * initViews creates, so initViews must run first. Tapping a row opens its album detail, and
 * destroying the screen posts a HomeMsgEvent.
 */
package com.cmcc.amazingclass.message.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.ui.TeacherClassAalbumDetailActivity;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.message.bean.ClassAlbumMsgBean;
import com.cmcc.amazingclass.message.event.HomeMsgEvent;
import com.cmcc.amazingclass.message.presenter.ClassMsgPresenter;
import com.cmcc.amazingclass.message.presenter.view.IClassMsg;
import com.cmcc.amazingclass.message.ui.adapter.ClassAlbumMsgAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ClassAlbumMsgActivity extends BaseMvpActivity<ClassMsgPresenter> implements IClassMsg {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_class_album_message)
    RecyclerView rvClassAlbumMessage;
    /**
     * Created in initViews; the click listener and both data callbacks assume it is already set.
     */
    private ClassAlbumMsgAdapter albumMsgAdapter;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    @Override
    public ClassMsgPresenter getPresenter() {
        return new ClassMsgPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        albumMsgAdapter = new ClassAlbumMsgAdapter();
        rvClassAlbumMessage.setAdapter(albumMsgAdapter);
        rvClassAlbumMessage.setLayoutManager(new LinearLayoutManager(this));
        rvClassAlbumMessage.addItemDecoration(new LineDividerDecoration(this));
        // The adapter shows this layout in place of rows whenever its data is empty, for example
        // after a first fetch that returns no messages.
        albumMsgAdapter.setEmptyView(R.layout.empty_message_class_album,rvClassAlbumMessage);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getClassAlbumMsg();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        // Refresh results reach showClassAlbumMessageList and replace the rows; load-more results
        // reach addClassAlbumMessageList and append.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getClassAlbumMsg());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.addHistoryClassAlbumMsg());

        albumMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped row index is passed as the first argument of the detail screen's
            // startAty, so tapping the third row passes 2.
            int status = position;
            ClassAlbumMsgBean albumMsgBean = albumMsgAdapter.getItem(position);
            int dynamicId = albumMsgBean.getDynamicId();
            TeacherClassAalbumDetailActivity.startAty(status,dynamicId);
        });
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both header and footer are closed on every stop, whichever gesture started the load;
        // 1000 is the delay in milliseconds.
        smartRefreshLayout.finishRefresh(1000);
        smartRefreshLayout.finishLoadMore(1000);
    }

    @Override
    public void showClassAlbumMessageList(List<ClassAlbumMsgBean> classAlbumMsgBeanList) {
        albumMsgAdapter.setNewData(classAlbumMsgBeanList);
    }

    @Override
    public void addClassAlbumMessageList(List<ClassAlbumMsgBean> classAlbumMsgBeanList) {
        albumMsgAdapter.addData(classAlbumMsgBeanList);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, whether the toolbar back arrow or the system ended the screen.
        EventBusTool.postEvent(new HomeMsgEvent());
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_class_msg;
    }


    public static void startAty(){
        ActivityUtils.startActivity(ClassAlbumMsgActivity.class);
    }
}
