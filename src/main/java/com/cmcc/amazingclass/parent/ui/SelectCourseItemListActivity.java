/*
 * Shows a parent's course-selection list in one of two modes, read from the "type" intent extra.
 * Mode 1 lists the student's chosen courses, and any other value lists courses open for
 * enrollment. initViews sets the title and builds the list with an empty-state hint, initEvent
 * wires back navigation and item taps, and initData asks the presenter for the matching list. The
 * presenter reads the ids through getStuId and getPlanId and hands the results back to getDatas,
 * while the two static starters put the extras this screen reads.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.SelectCourseItemBean;
import com.cmcc.amazingclass.parent.presenter.SelectCourseItemListPresenter;
import com.cmcc.amazingclass.parent.presenter.view.ISelectCourseItemList;
import com.cmcc.amazingclass.parent.ui.adapter.SelectCourseItemListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 家长端，选课
 */

public class SelectCourseItemListActivity extends BaseMvpActivity<SelectCourseItemListPresenter> implements ISelectCourseItemList {
    /**
     * Mode values stored under the "type" extra; the two static starters below are the only shown
     * writers.
     */
    public static final int MY_SELECT_COURSE = 1;//我的选课
    public static final int SELECT_COURSE = 2;//报名选课
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private SelectCourseItemListAdapter adapter;
    private int type;

    @Override
    public SelectCourseItemListPresenter getPresenter() {
        return new SelectCourseItemListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // A missing extra yields 0, which takes the enrollment branches below, the same as
        // SELECT_COURSE.
        type = getIntent().getIntExtra("type", 0);

        if (type == MY_SELECT_COURSE) {//我的选课
            statusBarShadow.titleToolText.setText("我的选课");
        } else {
            statusBarShadow.titleToolText.setText("选课报名");
        }

        // Pull-to-refresh and load-more are both off, so the list is fetched once in initData and
        // is never paged.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        adapter = new SelectCourseItemListAdapter(type);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        // The adapter shows this hint when its data list is empty, for example when getDatas
        // receives no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_work_check, null);
        TextView tvHint = emptyView.findViewById(R.id.tv_hint);
        tvHint.setText("暂无数据");
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Uses the adapter built in initViews, so initViews must already have run.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps do nothing in "my courses" mode. In enrollment mode, the tapped item's id
                // and the student id open the detail screen. The field is named through the outer
                // class because the callback's own parameter is also called adapter.
                if (type != MY_SELECT_COURSE) {//只有点击选课列表，才可以进入报名界面
                    SelectCourseItemDetailActivity.startAty(SelectCourseItemListActivity.this.adapter.getData()
                            .get(position)
                            .id, getStuId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (type == MY_SELECT_COURSE) {
            mPresenter.getMySelectCourse();
        } else {
            mPresenter.getSelectCourse();
        }
    }

    /**
     * Returns 0 when the extra is absent.
     */
    @Override
    public int getStuId() {
        return getIntent().getIntExtra("key_class_student_id", 0);
    }

    @Override
    public int getPlanId() {
        // Only startSelectAty puts a plan id, so in "my courses" mode this returns 0.
        return getIntent().getIntExtra("key_plan_id", 0);
    }

    @Override
    public void getDatas(List<SelectCourseItemBean> list) {
        // Replaces the whole list, so an empty result brings up the empty view set in initViews.
        adapter.setNewData(list);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.refresh_recycler_view;
    }


    /**
     * Opens in "my courses" mode without a plan id.
     */
    public static void startMySelectAty(int stuId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", MY_SELECT_COURSE);
        bundle.putInt("key_class_student_id", stuId);
        ActivityUtils.startActivity(bundle, SelectCourseItemListActivity.class);
    }

    public static void startSelectAty(int planId, int stuId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", SELECT_COURSE);
        bundle.putInt("key_plan_id", planId);
        bundle.putInt("key_class_student_id", stuId);
        ActivityUtils.startActivity(bundle, SelectCourseItemListActivity.class);
    }
}
