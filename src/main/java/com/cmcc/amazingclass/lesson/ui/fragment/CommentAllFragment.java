/*
 * Lists all comments in a pull-to-refresh list backed by CommentFrmPresenter. initData and every
 * pull-to-refresh call getAllComments, and the getAllComments callback replaces the list and
 * remembers the unread ids. Load-more sends those ids to addComments, and its callback appends
 * rows. loadMoreComplete turns off further loading. The single-type getComments callback is left
 * empty here.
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
import com.cmcc.amazingclass.lesson.bean.CommentAllBean;
import com.cmcc.amazingclass.lesson.bean.CommentBean;
import com.cmcc.amazingclass.lesson.presenter.CommentFrmPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.ICommentFrm;
import com.cmcc.amazingclass.lesson.ui.adapter.CommentAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CommentAllFragment extends BaseMvpFragment<CommentFrmPresenter> implements ICommentFrm {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CommentAdapter adapter;
    /**
     * Set only by getAllComments, so it stays null until the first full load, and a load-more
     * before that passes null.
     */
    private String noReadIds;

    public static CommentAllFragment newInstance() {
        return new CommentAllFragment();
    }

    @Override
    public CommentFrmPresenter getPresenter() {
        return new CommentFrmPresenter();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_rv, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter=new CommentAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // With no comments, the adapter shows this empty layout inside the list.
        adapter.setEmptyView(R.layout.layout_comment_empty,rv);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Lets the footer follow the last row once no more data remains, instead of staying pinned
        // at the bottom.
        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getAllComments();
            }
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            // The second argument is always 0 here, and the first is whatever the last full load
            // returned.
            mPresenter.addComments(noReadIds,0);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getAllComments();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both finishes are called because this callback does not know whether a refresh or a
        // load-more was running; each waits 1000 ms before closing.
        refreshLayout.finishRefresh(1000);
        refreshLayout.finishLoadMore(1000);
    }


    @Override
    public void getComments(CommentBean commentBean) {

    }

    @Override
    public void getAllComments(CommentAllBean commentBean) {
        // Stored before the rows are shown so the next load-more can pass the ids along.
        noReadIds = commentBean.getNoReadIds();
        adapter.setNewData(commentBean.getComments());

    }

    @Override
    public void addComments(CommentBean commentBean) {
        // Appends the rows rather than replacing them, so the loaded pages build up in order.
        adapter.addData(commentBean.list);
    }

    @Override
    public void loadMoreComplete() {
        // Marks the footer as exhausted so that further load-more stops.
        refreshLayout.setNoMoreData(true);
    }
}
