/*
 * Lists the students with full attendance for a task, taken from a serialized
 * TeacherDakaStatisticsAllBean that startAct passes in. initViews fills a
 * TeacherDakaRecordNoHaveAdapter in a vertical list and gives it an empty-state view with a hint.
 * Only when the bean and its attendance are present does it load stuInfos and add a header showing
 * the counted date range. initEvent wires the toolbar's back arrow.
 */
package com.cmcc.amazingclass.work.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.cmcc.amazingclass.work.ui.adapter.TeacherDakaRecordNoHaveAdapter;
import com.velradex.core.ui.activity.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherDakaStatisticsAllActivity extends BaseActivity {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private TeacherDakaRecordNoHaveAdapter adapter;

    @Override
    public int setResLayoutId() {
        return R.layout.refresh_recycler_view;
    }

    @Override
    protected void initViews() {
        super.initViews();
        TeacherDakaStatisticsAllBean bean = (TeacherDakaStatisticsAllBean) getIntent().getSerializableExtra("bean");
        statusBarShadow.titleToolText.setText("全勤统计");
        adapter = new TeacherDakaRecordNoHaveAdapter(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // The hint view is inflated with no parent and attached before any data check, so it is in
        // place whether or not the bean carries attendance.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_work_check, null);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        tvHint.setText("暂无全勤数据 (打卡统计至昨日)");
        adapter.setEmptyView(view);
        // Both checks guard the dereferences below. When either fails, the list gets no data and
        // no header is added.
        if (Helper.isNotEmpty(bean) && Helper.isNotEmpty(bean.attendance)) {
            adapter.setNewData(bean.attendance.stuInfos);
            View headView = LayoutInflater.from(this).inflate(R.layout.layout_teacher_daka_statistics_all_head, null);
            TextView tvTime = headView.findViewById(R.id.time);
            adapter.setHeaderView(headView);
            // Both millis values are formatted with the same MM月dd日 pattern and joined by a
            // hyphen, then the 打卡统计至昨日 suffix is appended in the next line.
            String s = DateUtils.getDateByMillis(bean.attendance.beginTime, "MM月dd日") + "-" + DateUtils.getDateByMillis(bean.attendance.endTime, "MM月dd日");
            tvTime.setText(s + " (打卡统计至昨日)");
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public static void startAct(TeacherDakaStatisticsAllBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        ActivityUtils.startActivity(bundle, TeacherDakaStatisticsAllActivity.class);
    }
}
