/*
 * Lists comments of one type in a pull-to-refresh list backed by CommentFrmPresenter. The type is
 * stored in the arguments by newInstance, read in initViews, and passed with an empty string to
 * both getComments and addComments. The getComments callback replaces the rows, addComments
 * appends them, and loadMoreComplete stops further loading. The all-comments callback is left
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

public class CommentFragment extends BaseMvpFragment<CommentFrmPresenter> implements ICommentFrm {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CommentAdapter adapter;
    private int frmType;

    /**
     * Create the fragment through this method, because initViews reads the type from the
     * arguments; a directly built instance has no arguments and would fail there.
     */
    public static CommentFragment newInstance(int type) {
        CommentFragment commentFragment = new CommentFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("key_skill_type",type);
        commentFragment.setArguments(bundle);
        return commentFragment;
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
        // If the key is absent from the arguments, getInt returns 0.
        frmType=getArguments().getInt("key_skill_type");
        adapter=new CommentAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_comment_empty,rv);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        refreshLayout.setEnableFooterFollowWhenLoadFinished(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh repeats the same request as the first load and replaces the list with
                // its result.
                mPresenter.getComments("",frmType);
            }
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            // Load-more sends the same empty string and type as the first load, and its result is
            // appended by addComments.
            mPresenter.addComments("",frmType);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getComments("",frmType);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both finishes are called because this callback does not know whether a refresh or a
        // load-more was running; each waits 1000 ms.
        refreshLayout.finishRefresh(1000);
        refreshLayout.finishLoadMore(1000);
    }


    @Override
    public void getComments(CommentBean commentBean) {
        // Replaces the rows, and an empty list brings up the empty view set in initViews.
        adapter.setNewData(commentBean.list);
    }

    @Override
    public void getAllComments(CommentAllBean commentBean) {

    }

    @Override
    public void addComments(CommentBean commentBean) {
        adapter.addData(commentBean.list);
    }

    @Override
    public void loadMoreComplete() {
        // Marks the footer as exhausted so that further load-more stops.
        refreshLayout.setNoMoreData(true);
    }
}
