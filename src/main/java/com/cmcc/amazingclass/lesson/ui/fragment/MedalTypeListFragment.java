/*
 * Shows a vertical list of medal-type items for the medal type and medal id passed in through
 * newInstance. The presenter is asked for the list in initData and again on each pull-to-refresh,
 * and showMedalTypeList swaps the result into the adapter. stopLoading ends the refresh animation.
 * Load-more is turned off, so refreshing is the only way to reload.
 */
package com.cmcc.amazingclass.lesson.ui.fragment;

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
import com.cmcc.amazingclass.lesson.bean.MedalTypeListItemBean;
import com.cmcc.amazingclass.lesson.presenter.MedalTypeListPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.IMedalTypeList;
import com.cmcc.amazingclass.lesson.ui.adapter.MedalTypeListAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MedalTypeListFragment extends BaseMvpFragment<MedalTypeListPresenter> implements IMedalTypeList {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MedalTypeListAdapter adapter;

    /**
     * The two keys written here must match the ones read by getMedalType and getMedalRandId; a
     * mismatch makes the getters return 0, which is Bundle.getInt's default for a missing key.
     */
    public static MedalTypeListFragment newInstance(int medalType, int medalRandId) {
        Bundle args = new Bundle();
        args.putInt("key_medal_type", medalType);
        args.putInt("MEDAL_ID", medalRandId);
        MedalTypeListFragment fragment = new MedalTypeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout params are not applied by
        // this call.
        return inflater.inflate(R.layout.fragment_refresh_rv, null);
    }

    @Override
    public MedalTypeListPresenter getPresenter() {
        return new MedalTypeListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new MedalTypeListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_list_10, rv);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getMedalTypeList(getMedalType(), getMedalRandId());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // With load-more off, every request replaces the whole list and no paging is done.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 ->
                mPresenter.getMedalTypeList(getMedalType(), getMedalRandId()));
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // The argument is a delay in milliseconds, so the refresh indicator stays on for 1000 ms
        // more before closing.
        refreshLayout.finishRefresh(1000);
    }

    @Override
    public int getMedalRandId() {
        // Requires arguments set by newInstance; without them getArguments() is null and this call
        // throws.
        return getArguments().getInt("MEDAL_ID");
    }

    @Override
    public int getMedalType() {
        return getArguments().getInt("key_medal_type");
    }

    @Override
    public void showMedalTypeList(List<MedalTypeListItemBean> list) {
        // setNewData replaces rather than appends, so after a refresh only the latest result is
        // shown.
        adapter.setNewData(list);
    }
}
