/*
 * Lists the parent's children and lets the user pick one or add another. ChildListPresenter
 * supplies the rows through showChildList, both at start and whenever a RefresChildEvent arrives.
 * Tapping a row opens SwitchChildActivity with that child's bean, and the toolbar menu opens
 * StartBindChildActivity. startBindChild is a second route to that screen, through the IChildList
 * view interface.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.ChildListBean;
import com.cmcc.amazingclass.parent.event.RefresChildEvent;
import com.cmcc.amazingclass.parent.presenter.ChildListPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IChildList;
import com.cmcc.amazingclass.parent.ui.adapter.ChildListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChildListActivity extends BaseMvpActivity<ChildListPresenter> implements IChildList {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_child_list)
    RecyclerView rvChildList;

    private ChildListAdapter mChildListAdapter;

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public ChildListPresenter getPresenter() {
        return new ChildListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        statusBarShadow.titleToolBar.inflateMenu(R.menu.add);
        mChildListAdapter = new ChildListAdapter();
        rvChildList.setAdapter(mChildListAdapter);
        rvChildList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The item is not checked, so any menu item opens the bind screen.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            StartBindChildActivity.startAty();
            return true;
        });

        mChildListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem returns an untyped item, so this cast assumes the adapter holds only
            // ChildListBean rows.
            ChildListBean childListBean= (ChildListBean) adapter.getItem(position);
            SwitchChildActivity.startAty(childListBean);
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getChildList();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_child_list;
    }

    @Override
    public void showChildList(List<ChildListBean> childList) {
        // Replaces all rows, so a refresh shows the full new list instead of appending to it.
        mChildListAdapter.setNewData(childList);
    }

    @Override
    public void startBindChild() {
        ActivityUtils.startActivity(StartBindChildActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresChildEvent(RefresChildEvent event){
      // Runs on the main thread and asks for the whole list again whenever a RefresChildEvent is
      // posted.
      mPresenter.getChildList();
    }

    public static void startAty() {
        ActivityUtils.startActivity(ChildListActivity.class);
    }
}
