/*
 * Shows a paged list of reports for one student, whose id comes from the launch extras and is
 * exposed through getStudentId. initData shows the loading state and asks the presenter for the
 * first page, which replaces the rows in showParentReportList. Each load-more swipe requests
 * another page, and addParentReportList appends it. Pull-to-refresh is turned off, so load-more is
 * the only paging gesture, and stopLoading closes its indicator. Tapping a row opens that report's
 * link in a web screen.
 */
package com.cmcc.amazingclass.report.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.web.BaseMessageWebActivity;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.report.bean.ParentReportBean;
import com.cmcc.amazingclass.report.presenter.ParentReportPresenter;
import com.cmcc.amazingclass.report.presenter.view.IParentReport;
import com.cmcc.amazingclass.report.ui.adapter.ParentReportAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ParentReportListActivity extends BaseMvpActivity<ParentReportPresenter>
    implements IParentReport {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_report_list)
    RecyclerView  rvReportList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ParentReportAdapter reportAdapter;
    private int childId;

    @Override
    public ParentReportPresenter getPresenter() {
        return new ParentReportPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> {
            finish();
        });

        // No refresh listener is set, so only load-more paging is active.
        smartRefreshLayout.setEnableRefresh(false);

        // Read with getInt to match putInt in startAty. An absent key gives 0.
        childId = getIntent().getExtras().getInt("key_student_id");

        reportAdapter = new ParentReportAdapter();
        rvReportList.setAdapter(reportAdapter);
        rvReportList.setLayoutManager(new LinearLayoutManager(this));

        // The empty-state layout is attached here so that its text view can be looked up and given
        // the no-report message.
        reportAdapter.setEmptyView(R.layout.empty_list_10,rvReportList);
        TextView tv = reportAdapter.getEmptyView().findViewById(R.id.tv);
        tv.setText("暂无报告");
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        mPresenter.getParentReportPage();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnLoadMoreListener(l -> {
            // 分页操作
            mPresenter.addParentReportPage();
        });

        reportAdapter.setOnItemClickListener((a,v,p)->{
            // The position p indexes the adapter's current data, so this is the bean of the tapped
            // row.
            ParentReportBean reportBean = reportAdapter.getItem(p);

            BaseMessageWebActivity.startAty(reportBean.getStuName(), reportBean.getLinkUrl(),
                1, true);
        });

    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_report_parent_list;
    }

    public static void startAty(int studentId) {
        Bundle     bundle = new Bundle();
        bundle.putInt("key_student_id", studentId);
        ActivityUtils.startActivity(bundle,ParentReportListActivity.class);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Closes the load-more indicator after a 500 ms delay.
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public int getStudentId() {
        return childId;
    }

    @Override
    public void showParentReportList(List<ParentReportBean> list) {
        // Replaces every row with the first page.
        reportAdapter.setNewData(list);
    }

    @Override
    public void addParentReportList(List<ParentReportBean> list) {
        // Appends a later page after the rows already shown.
        reportAdapter.addData(list);
    }
}
