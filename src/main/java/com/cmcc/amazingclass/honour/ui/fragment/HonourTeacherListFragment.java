/*
 * Shows the teacher-side honour list for one honour type, paged by the presenter and kept in step
 * with bus events. newInstance stores the type in the arguments, and getHonourType reads it back;
 * on a tap it is also passed with the row id to the detail screen. First-page and next-page
 * requests start from initData and from the load-more gesture. List data and end-of-list state
 * arrive through the view-interface methods. HonourListEvent reloads the first page, while
 * SendHonourMedalEvent patches one already-loaded row in place without any request.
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
import com.cmcc.amazingclass.honour.event.SendHonourMedalEvent;
import com.cmcc.amazingclass.honour.presenter.HonourTeacherListPresenter;
import com.cmcc.amazingclass.honour.presenter.view.IHonourTeacherList;
import com.cmcc.amazingclass.honour.ui.TeacherHonourDetailActivity;
import com.cmcc.amazingclass.honour.ui.adapter.HonourTeacherListAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HonourTeacherListFragment extends BaseMvpFragment<HonourTeacherListPresenter> implements IHonourTeacherList {
    @BindView(R.id.rv_honour_list)
    RecyclerView rvHonourList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private HonourTeacherListAdapter honourTeacherListAdapter;

    /**
     * The key must match the one getHonourType reads; with a mismatch getHonourType returns null,
     * both for the presenter and for the detail screen.
     */
    public static HonourTeacherListFragment newInstance(String honourType) {
        Bundle bundle = new Bundle();
        bundle.putString("key_honour_type", honourType);
        HonourTeacherListFragment fragment = new HonourTeacherListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public HonourTeacherListPresenter getPresenter() {
        return new HonourTeacherListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means the root's layout_* attributes from the XML are not applied.
        return inflater.inflate(R.layout.honour_teacher_list, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Pull-to-refresh is disabled; a full reload comes only from initData or an
        // HonourListEvent.
        smartRefreshLayout.setEnableRefresh(false);
        honourTeacherListAdapter = new HonourTeacherListAdapter();
        rvHonourList.setAdapter(honourTeacherListAdapter);
        rvHonourList.setLayoutManager(new LinearLayoutManager(getContext()));
        honourTeacherListAdapter.setEmptyView(R.layout.empty_honour_list, rvHonourList);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getTeacherHonourList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        honourTeacherListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row's id and this fragment's honour type together identify what the detail
            // screen shows.
            TeacherHonourDetailActivity.startAty(honourTeacherListAdapter.getItem(position).getId(), getHonourType());
        });

        smartRefreshLayout.setOnLoadMoreListener(layout -> {
            mPresenter.adTeacherHonourList();
        });
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Finishes the load-more animation 500 ms later rather than at once.
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public String getHonourType() {
        // Throws a NullPointerException if the fragment was not created through newInstance,
        // because getArguments() is then null.
        return getArguments().getString("key_honour_type");
    }

    @Override
    public void showHonourList(List<HonourBean> honourBeanList) {
        honourTeacherListAdapter.setNewData(honourBeanList);
    }

    @Override
    public void addHonourList(List<HonourBean> honourBeans) {
        honourTeacherListAdapter.addData(honourBeans);
    }

    @Override
    public void addListFooterView() {
        // Shows the end-of-list footer and turns load-more off, so scrolling no longer requests
        // pages until removeListFooterView runs.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.foote_honour_list, null);
        honourTeacherListAdapter.setFooterView(view);
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void removeListFooterView() {
        // Removes all footers and turns load-more back on.
        honourTeacherListAdapter.removeAllFooterView();
        smartRefreshLayout.setEnableLoadMore(true);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onParentHonourListEvent(HonourListEvent event) {
        mPresenter.getTeacherHonourList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFamilyShowSendMedal(SendHonourMedalEvent event) {
        // Only rows already loaded by paging are scanned. Example: with ids 3, 7 and 9 loaded and
        // event.id 7, the second row gets medal status 1 and the loop stops; with event.id 12
        // nothing changes.
        for (HonourBean data : honourTeacherListAdapter.getData()) {
            if (data.getId() == event.id) {
                // The break stops at the first match, so any later row with the same id keeps its
                // old status.
                data.setMedalStatus(1);
                break;
            }
        }

        // Runs even when no row matched, and redraws every row because the changed position is not
        // tracked.
        honourTeacherListAdapter.notifyDataSetChanged();
    }


    @Override
    protected boolean isRegisterEvent() {
        // Returning true opts into event-bus registration; both @Subscribe handlers above rely on
        // it.
        return true;
    }
}
