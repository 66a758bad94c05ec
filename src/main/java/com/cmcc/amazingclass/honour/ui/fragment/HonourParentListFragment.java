/*
 * Shows the parent-side honour list for one student in a RecyclerView, with paging driven by the
 * presenter. newInstance stores the student id and date type in the arguments, and getStudentId
 * and getDateState read them back. initData asks the presenter for the first page and the
 * load-more gesture asks for the next. List data and end-of-list state arrive through the
 * view-interface methods showHonourList, addHonourList and the two footer toggles. An
 * HonourListEvent reloads the first page, and tapping a row opens the detail screen for that row's
 * id.
 */
package com.cmcc.amazingclass.honour.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.event.HonourListEvent;
import com.cmcc.amazingclass.honour.presenter.HonourParentListPresenter;
import com.cmcc.amazingclass.honour.presenter.view.IHonourParentList;
import com.cmcc.amazingclass.honour.ui.ParentHonourDateilActivitty;
import com.cmcc.amazingclass.honour.ui.adapter.HonourParentListAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HonourParentListFragment extends BaseMvpFragment<HonourParentListPresenter> implements IHonourParentList {
    @BindView(R.id.rv_honour_list)
    RecyclerView rvHonourList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private HonourParentListAdapter honourParentListAdapter;

    /**
     * The bundle keys must match the ones read in getStudentId and getDateState character for
     * character, including "keu_honour_data_type"; with any mismatch those getters return null.
     */
    public static HonourParentListFragment newInstance(String studentId, String dateType) {
        Bundle bundle = new Bundle();
        bundle.putString("key_student_id", studentId);
        bundle.putString("keu_honour_data_type", dateType);
        HonourParentListFragment fragment = new HonourParentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes from the XML are not
        // applied.
        return inflater.inflate(R.layout.honour_parent_list, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Pull-to-refresh is off, so only load-more is used; the first page is reloaded through
        // initData or an HonourListEvent instead.
        smartRefreshLayout.setEnableRefresh(false);
        honourParentListAdapter = new HonourParentListAdapter();
        rvHonourList.setAdapter(honourParentListAdapter);
        rvHonourList.setLayoutManager(new LinearLayoutManager(getContext()));
        honourParentListAdapter.setEmptyView(R.layout.empty_honour_list, rvHonourList);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.loadHonourListData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // position is the tapped row's adapter position; getItem resolves it to the HonourBean
        // whose id is handed to the detail screen.
        honourParentListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ParentHonourDateilActivitty.startAty(honourParentListAdapter.getItem(position).getId());
        });

        smartRefreshLayout.setOnLoadMoreListener(layout -> {
            mPresenter.addHonourListData();
        });
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends the load-more animation after a 500 ms delay, so even a fast reply leaves the
        // indicator visible briefly.
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public HonourParentListPresenter getPresenter() {
        // Returns a fresh presenter on every call.
        return new HonourParentListPresenter();
    }

    @Override
    public String getDateState() {
        // getArguments() is non-null only for instances built by newInstance; an instance created
        // any other way throws a NullPointerException here.
        return getArguments().getString("keu_honour_data_type");
    }

    @Override
    public String getStudentId() {
        return getArguments().getString("key_student_id");
    }

    @Override
    public void showHonourList(List<HonourBean> honourBeanList) {
        honourParentListAdapter.setNewData(honourBeanList);
    }

    @Override
    public void addHonourList(List<HonourBean> honourBeans) {
        honourParentListAdapter.addData(honourBeans);
    }

    @Override
    public void addListFooterView() {
        // Marks the end of the list by showing the footer and disabling load-more, so no further
        // page requests fire until removeListFooterView turns it back on.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.foote_honour_list, null);
        honourParentListAdapter.setFooterView(view);
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void removeListFooterView() {
        // Removes every footer, not only the one added above, then re-enables load-more.
        honourParentListAdapter.removeAllFooterView();
        smartRefreshLayout.setEnableLoadMore(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParentHonourListEvent(HonourListEvent event) {
        mPresenter.loadHonourListData();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true opts this fragment into event-bus registration, which the @Subscribe
        // method above depends on.
        return true;
    }
}
