/*
 * Shows the users who liked a class-album post; the host supplies them through setUpGiewData,
 * which replaces the adapter contents.
 */
package com.cmcc.amazingclass.album.ui.fragemnt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.ui.adapter.UpGivesAdapter;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.velradex.core.ui.fragment.BaseFragment;

import java.util.List;

/**
 * 描述:班级圈---点赞列表
 */
public class UpGiveFragment extends BaseFragment {
    @BindView(R.id.rv_upgive_list)
    RecyclerView rvUpgiveList;

    /**
     * Created together with the fragment, so data can be set before the view is built.
     */
    private UpGivesAdapter upGivesAdapter = new UpGivesAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album_upgive_list, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvUpgiveList.setAdapter(upGivesAdapter);
        rvUpgiveList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Minimum height = screen height - 200dp - status bar height. For example, a 1920 px
        // screen, 200dp at density 3 (600 px) and a 72 px status bar give 1248 px, so the list
        // keeps that height even with few entries.
        int height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(200) - BarUtils.getStatusBarHeight();
        rvUpgiveList.setMinimumHeight(height);
    }

    public void setUpGiewData(List<UpVoteBean> data) {
        upGivesAdapter.setNewData(data);
    }
}
