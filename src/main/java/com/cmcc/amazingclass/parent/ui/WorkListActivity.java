/*
 * Lists the homework for one child, taken from the ChildScoreDataBean in the launching bundle,
 * with paged loading. Pull-to-refresh replaces the list through showWorkList; load-more appends
 * through addWorkList, and the presenter reads the page cursor from getMinId. Tapping a row opens
 * the detail screen, and the verify action goes to the presenter. A WorkVerifyEvent later marks
 * the matching row as verified in place. Use startAty to launch it, so the bundle key matches the
 * one initData reads.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.awen.photo.FrescoImageLoader;
import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.event.WorkVerifyEvent;
import com.cmcc.amazingclass.parent.listener.OnWorkListener;
import com.cmcc.amazingclass.parent.presenter.WorkListPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IWorkList;
import com.cmcc.amazingclass.parent.ui.adapter.WorkListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkListActivity extends BaseMvpActivity<WorkListPresenter> implements IWorkList {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_work_list)
    RecyclerView rvWorkList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private WorkListAdapter mWorkListAdapter;
    /**
     * Set in initData; getChildId and getClassId read it, so presenter requests need initData to
     * have run first.
     */
    private ChildScoreDataBean mChildScoreDataBean;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_work_list;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public WorkListPresenter getPresenter() {
        return new WorkListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        rvWorkList.setItemViewCacheSize(-1);
        mWorkListAdapter = new WorkListAdapter();
        rvWorkList.setAdapter(mWorkListAdapter);
        rvWorkList.setLayoutManager(new LinearLayoutManager(this));
        // The layout is shown in place of the rows while the adapter has no data.
        mWorkListAdapter.setEmptyView(R.layout.empty_parent_work_lsit, rvWorkList);
    }


    @Override
    protected void initData() {
        super.initData();
        // Expects the extras bundle that startAty puts together under "key_child_beans".
        mChildScoreDataBean = (ChildScoreDataBean) getIntent().getExtras().getSerializable("key_child_beans");
        showLoading();
        mPresenter.getWorkList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getWorkList();
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Fetches the next page after the last loaded item; see getMinId.
            mPresenter.addWorkList();
        });


        mWorkListAdapter.setOnWorkListener(new OnWorkListener() {
            @Override
            public void onWorkDetail(int position, ParentDataBean parentDataBean) {
                WorkDetailActivity.startAty(position, parentDataBean);
            }

            @Override
            public void onWorkVerify(int position, ParentDataBean parentDataBean) {
                // The row is not changed here; it is updated when a WorkVerifyEvent arrives.
                mPresenter.verifyNotice(parentDataBean);
            }
        });
    }

    @Override
    public String getChildId() {
        // The ids are sent as strings, so the numbers are converted here.
        return String.valueOf(mChildScoreDataBean.getStuId());
    }

    @Override
    public String getClassId() {
        return String.valueOf(mChildScoreDataBean.getClassId());
    }

    @Override
    public void showWorkList(List<ParentDataBean> list) {
        mWorkListAdapter.setNewData(list);
    }

    @Override
    public void addWorkList(List<ParentDataBean> list) {
        mWorkListAdapter.addData(list);
    }

    @Override
    public String getMinId() {
        // With no rows loaded it returns an empty string instead of an id.
        if (Helper.isEmpty(mWorkListAdapter.getData())) {
            return "";
        } else {
            List<ParentDataBean> data = mWorkListAdapter.getData();
            // Uses the hmId of the last loaded row: with rows whose hmIds are 105, 98 and 90, it
            // returns "90".
            return data.get(data.size() - 1).getHmId() + "";
        }
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends whichever of refresh or load-more is running, after a 1000 ms delay, so one
        // callback serves both kinds of request.
        smartRefreshLayout.finishRefresh(1000);
        smartRefreshLayout.finishLoadMore(1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkVerifyEvent(WorkVerifyEvent workVerifyEvent) {
        ParentDataBean parentDataBean = workVerifyEvent.getmParentDataBean();
        List<ParentDataBean> data = mWorkListAdapter.getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ParentDataBean bean = data.get(i);
            // Matches on homework id and stops at the first match; if no row matches, nothing
            // changes.
            if (bean.getHmId() == parentDataBean.getHmId()) {
                // Sets the row to verify state 2 and redraws only that row, so the rest of the
                // list and its scroll position stay as they are.
                bean.setVerify(2);
                mWorkListAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SoundPlayManager.getInstance().release();
        // Frees the audio player and Fresco's in-memory image cache, both filled while this list
        // was shown.
        FrescoImageLoader.clearMemoryCaches();
    }

    /**
     * Puts the child bean under the same key that initData reads, then starts this screen.
     */
    public static void startAty(ChildScoreDataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_child_beans", bean);
        ActivityUtils.startActivity(bundle, WorkListActivity.class);
    }
}
