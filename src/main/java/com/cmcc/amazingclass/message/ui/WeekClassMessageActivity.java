/*
 * Screen listing weekly class messages, fed by WeekClassMessagePresenter through the
 * IWeekClassMessage callbacks. Pull-down refresh is disabled, so data arrives from the initial
 * request, which replaces the rows, and from load-more history requests, which append. initEvent
 * relies on the adapter built in initViews. Tapping a row opens that class's weekly report for a
 * time range built from the row's creation time, and destroying the screen posts a HomeMsgEvent.
 */
package com.cmcc.amazingclass.message.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.message.bean.WeekClassMsgBean;
import com.cmcc.amazingclass.message.event.HomeMsgEvent;
import com.cmcc.amazingclass.message.presenter.WeekClassMessagePresenter;
import com.cmcc.amazingclass.message.presenter.view.IWeekClassMessage;
import com.cmcc.amazingclass.message.ui.adapter.WeekClassMessageAdapter;
import com.cmcc.amazingclass.report.utlis.TimeFactory;
import com.cmcc.amazingclass.week.ui.WeekClassReportActivity;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Date;
import java.util.List;

public class WeekClassMessageActivity extends BaseMvpActivity<WeekClassMessagePresenter> implements IWeekClassMessage {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_week_class_message)
    RecyclerView rvWeekClassMessage;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private WeekClassMessageAdapter weekClassMessageAdapter;

    @Override
    public WeekClassMessagePresenter getPresenter() {
        return new WeekClassMessagePresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        weekClassMessageAdapter = new WeekClassMessageAdapter();
        rvWeekClassMessage.setAdapter(weekClassMessageAdapter);
        rvWeekClassMessage.setLayoutManager(new LinearLayoutManager(this));
        rvWeekClassMessage.addItemDecoration(new LineDividerDecoration(this));
        // Reuses the class album empty layout, which appears whenever the adapter has no rows, for
        // example when the first request returns nothing.
        weekClassMessageAdapter.setEmptyView(R.layout.empty_message_class_album,rvWeekClassMessage);
        // With refresh off, the load-more footer is the only way to fetch again after the first
        // page.
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getWeekClassMsg();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.getWeekClassHistoryMsg());
        weekClassMessageAdapter.setOnItemClickListener((adapter, view, position) -> {
            WeekClassMsgBean item = weekClassMessageAdapter.getItem(position);
            // Both bounds come from the same createTime, which the Date constructor reads as
            // milliseconds and TimeFactory then converts; the two-element array becomes the report
            // screen's time range.
            long[] timeRange = {TimeFactory.getDayStartTime(new Date(item.getCreateTime())),
                    TimeFactory.getDayEndTime(new Date(item.getCreateTime()))};
            WeekClassReportActivity.startAty(item.getClassId(),item.getClassName(),timeRange);
        });
    }

    @Override
    public void showWeekClassMessageList(List<WeekClassMsgBean> weekClassMessageBeans) {
        weekClassMessageAdapter.setNewData(weekClassMessageBeans);
    }

    @Override
    public void addWeekClassMessageList(List<WeekClassMsgBean> weekClassMessageBeans) {
        weekClassMessageAdapter.addData(weekClassMessageBeans);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Closes the load-more footer 1000 ms after each fetch ends, since load-more is the only
        // pull gesture enabled on this screen.
        smartRefreshLayout.finishRefresh(1000);
        smartRefreshLayout.finishLoadMore(1000);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_msg_week_class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, as in the other message screens, so subscribers learn of each
        // exit.
        EventBusTool.postEvent(new HomeMsgEvent());
    }

    public static void startAty(){
        ActivityUtils.startActivity(WeekClassMessageActivity.class);
    }
}
