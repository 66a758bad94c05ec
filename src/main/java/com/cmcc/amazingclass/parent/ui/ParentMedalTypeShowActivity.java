/*
 * Lists a student's medal types in a pull-to-refresh list and opens the medal list for a type when
 * a row is tapped. startAty stores the student id in the intent, and getStuId exposes it through
 * the view interface. initData loads the list and each pull-down reloads it, both through
 * getMedalTypeShow. The presenter answers through showMedalType, which replaces the adapter data,
 * and stopLoading, which closes the refresh indicator.
 */
package com.cmcc.amazingclass.parent.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.ui.MedalTypeListActivity;
import com.cmcc.amazingclass.parent.bean.ParentMedalTypeShowItemBean;
import com.cmcc.amazingclass.parent.presenter.ParentMedalTypeShowPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IParentMedalTypeShow;
import com.cmcc.amazingclass.parent.ui.adapter.ParentMedalTypeShowAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ParentMedalTypeShowActivity extends BaseMvpActivity<ParentMedalTypeShowPresenter> implements IParentMedalTypeShow {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_work_list)
    RecyclerView rvWorkList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ParentMedalTypeShowAdapter adapter;

    @Override
    public ParentMedalTypeShowPresenter getPresenter() {
        return new ParentMedalTypeShowPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolText.setText("奖章墙");
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        // The empty view is set after the adapter is attached, and its text view is found inside
        // that view, so the "no information" placeholder shows whenever the list holds no items.
        adapter = new ParentMedalTypeShowAdapter();
        rvWorkList.setLayoutManager(new LinearLayoutManager(this));
        rvWorkList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_list_10, rvWorkList);
        TextView tv = (TextView) adapter.getEmptyView().findViewById(R.id.tv);
        tv.setText("暂无信息");

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getMedalTypeShow();
        });
        // Paging is off: every refresh reloads the full list with the same presenter call.
        smartRefreshLayout.setEnableLoadMore(false);

        // initEvent uses adapter, so it relies on initViews having created it first.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which showMedalType fills with
                // ParentMedalTypeShowItemBean items; the tapped item's id goes to
                // MedalTypeListActivity under "MEDAL_ID".
                ParentMedalTypeShowItemBean item = (ParentMedalTypeShowItemBean)adapter.getData().get(position);
                Intent intent = new Intent(ParentMedalTypeShowActivity.this, MedalTypeListActivity.class);
                intent.putExtra("MEDAL_ID", item.id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getMedalTypeShow();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Closes the refresh animation after a 1000 ms delay rather than at once.
        smartRefreshLayout.finishRefresh(1000);
    }

    @Override
    public int getStuId() {
        // Falls back to 0 when the page was started without "key_student_id", that is, not through
        // startAty.
        return getIntent().getIntExtra("key_student_id", 0);
    }

    @Override
    public void showMedalType(List<ParentMedalTypeShowItemBean> beans) {
        // setNewData swaps in the whole list, so a refresh replaces the rows rather than appending
        // to them.
        adapter.setNewData(beans);
    }

    @Override
    public int setResLayoutId() {
        // Reuses the work-list layout; its rv_work_list and smart_refresh_layout ids are the ones
        // the bindings look up.
        return R.layout.activity_work_list;
    }

    /**
     * 启动页面
     */
    public static void startAty(int stuId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_student_id", stuId);
        ActivityUtils.startActivity(bundle, ParentMedalTypeShowActivity.class);
    }
}
