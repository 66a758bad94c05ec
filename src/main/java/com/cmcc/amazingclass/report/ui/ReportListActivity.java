/*
 * Shows the class report list with pull-to-refresh and load-more paging. initData and a refresh
 * both call the presenter's getReportList, and the result replaces the rows through
 * showReportList. Load-more calls addReportList, whose rows are appended by the view method of the
 * same name. stopLoading closes both indicators. A tap opens a medal type list for type 6 reports
 * and a web page for all other types.
 */
package com.cmcc.amazingclass.report.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ReportBean;
import com.cmcc.amazingclass.common.ui.web.BaseMessageWebActivity;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.ui.MedalTypeListActivity;
import com.cmcc.amazingclass.report.presenter.ReportListPresenter;
import com.cmcc.amazingclass.report.presenter.view.IReportList;
import com.cmcc.amazingclass.report.ui.adapter.ReportAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 班级报告
 */
public class ReportListActivity extends BaseMvpActivity<ReportListPresenter> implements IReportList {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_report_list)
    RecyclerView  rvReportList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ReportAdapter mReportAdapter;

    @Override
    public ReportListPresenter getPresenter() {
        return new ReportListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> {
            finish();
        });

        mReportAdapter = new ReportAdapter();

        rvReportList.setAdapter(mReportAdapter);

        rvReportList.setLayoutManager(new LinearLayoutManager(this));

        // This placeholder layout shows whenever the adapter has no rows.
        mReportAdapter.setEmptyView(R.layout.empty_report_list,rvReportList);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mReportAdapter.setOnItemClickListener((a,v,p)->{
            ReportBean reportBean = mReportAdapter.getItem(p);

            // A type 6 row passes its medal rank id under MEDAL_ID to the medal type list. Any
            // other row opens the web screen with its report time, URL, 1 and a share flag. The
            // flag is true only when getIsShare() is 1, so 0 gives false.
            if (reportBean.getType() == 6) {
                Intent intent = new Intent(this, MedalTypeListActivity.class);
                intent.putExtra("MEDAL_ID", reportBean.getMedalRankId());
                startActivity(intent);
            }else {
                BaseMessageWebActivity.startAty(reportBean.getReportTime(), reportBean.getUrl(),
                    1, reportBean.getIsShare() == 1);
            }
        });

        // A refresh reloads the first page through the same call that initData uses, so the rows
        // are replaced rather than appended.
        smartRefreshLayout.setOnRefreshListener(l -> {
            // 刷新
            mPresenter.getReportList();
        });

        smartRefreshLayout.setOnLoadMoreListener(l -> {
            // 分页操作
            mPresenter.addReportList();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        mPresenter.getReportList();
    }

    @Override
    public void showReportList(List<ReportBean> list) {
        mReportAdapter.setNewData(list);
    }

    @Override
    public void addReportList(List<ReportBean> list) {
        mReportAdapter.addData(list);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both indicators are closed because either gesture may be running. Each closes after a
        // 2000 ms delay.
        smartRefreshLayout.finishRefresh(2000);
        smartRefreshLayout.finishLoadMore(2000);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_report_list;
    }

    /**
     * The screen needs no extras, so it starts without a bundle.
     */
    public static void startAty() {
        ActivityUtils.startActivity(ReportListActivity.class);
    }
}
