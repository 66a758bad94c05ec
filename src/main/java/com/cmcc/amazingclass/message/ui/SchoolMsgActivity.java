/*
 * Screen listing school messages, fed by SchoolMsgPresenter through the ISchoolMsg callbacks. The
 * first load shows the base loading indicator; pull-down repeats the first-page request and
 * load-more fetches more, and each result replaces or appends adapter rows. Only rows with
 * noticeStatus 11 react to taps: they are updated and redrawn, then open ReceiveMailActivity for
 * the row's school. Destroying the screen posts a HomeMsgEvent.
 */
package com.cmcc.amazingclass.message.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolMsgBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.message.event.HomeMsgEvent;
import com.cmcc.amazingclass.message.presenter.SchoolMsgPresenter;
import com.cmcc.amazingclass.message.presenter.view.ISchoolMsg;
import com.cmcc.amazingclass.message.ui.adapter.SchoolMsgAdapter;
import com.cmcc.amazingclass.school.ui.ReceiveMailActivity;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SchoolMsgActivity extends BaseMvpActivity<SchoolMsgPresenter> implements  ISchoolMsg{

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_school_msg)
    RecyclerView rvSchoolMsg;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initViews, and initEvent attaches its click listener, so initViews must run
     * first.
     */
    private SchoolMsgAdapter mSchoolMsgAdapter;
    @Override
    public SchoolMsgPresenter getPresenter() {
        return new SchoolMsgPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        mSchoolMsgAdapter = new SchoolMsgAdapter();
        rvSchoolMsg.setAdapter(mSchoolMsgAdapter);
        rvSchoolMsg.setLayoutManager(new LinearLayoutManager(this));
        mSchoolMsgAdapter.setEmptyView(R.layout.empty_school_msg,rvSchoolMsg);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only this initial fetch shows the loading indicator; refreshes rely on the pull header,
        // which stopLoading closes.
        showLoading();
        mPresenter.getSchoolMsg();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getSchoolMsg());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.addSchoolMsg());

        mSchoolMsgAdapter.setOnItemClickListener((adapter, view, position) -> {
            SchoolMsgBean schoolMsgBean = mSchoolMsgAdapter.getItem(position);
            // Any noticeStatus other than 11 ends the tap here, leaving the row and the screen
            // unchanged.
            if(schoolMsgBean.getNoticeStatus() != 11)
                return;
            //跳转收信箱详情
            schoolMsgBean.setStatus(1);
            // The bean's status is set to 1 first, so this redraw shows the new value before the
            // next screen opens.
            mSchoolMsgAdapter.notifyItemChanged(position);
            ReceiveMailActivity.startAty(schoolMsgBean.getSchoolId());
        });
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Closes whichever of header or footer is active after a 1000 ms delay, so one callback
        // serves both gestures.
        smartRefreshLayout.finishRefresh(1000);
        smartRefreshLayout.finishLoadMore(1000);
    }

    @Override
    public void showSchoolData(List<SchoolMsgBean> schoolMsgBeanList) {
            mSchoolMsgAdapter.setNewData(schoolMsgBeanList);
    }

    @Override
    public void addSchoolData(List<SchoolMsgBean> schoolMsgBeans) {
            // Appends a page from load-more, while showSchoolData replaces the rows after a first
            // load or a refresh.
            mSchoolMsgAdapter.addData(schoolMsgBeans);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusTool.postEvent(new HomeMsgEvent());
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_msg;
    }


    public static void startAty(){
        ActivityUtils.startActivity(SchoolMsgActivity.class);
    }
}
