/*
 * Shows question templates in a two-column grid with pull-to-refresh and load-more, and opens a
 * template's detail screen when it is tapped. The first load and each refresh call
 * getQuestionTemplateList on the presenter, and load-more calls addQuestionTemplateList. On the
 * view side, showQuestionTemplateList replaces the grid's data and addQuestionTemplateList appends
 * to it. stopLoading closes both the refresh and the load-more indicators.
 */
package com.cmcc.amazingclass.question.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.question.bean.QuestionTemplateBean;
import com.cmcc.amazingclass.question.presenter.QuestionTemplateListPresenter;
import com.cmcc.amazingclass.question.presenter.view.IQuestionTemplateList;
import com.cmcc.amazingclass.question.ui.adapter.QuestionTemplateAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class QuestionTemplateListActivity extends BaseMvpActivity<QuestionTemplateListPresenter>
        implements IQuestionTemplateList {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_template)
    RecyclerView rvTemplate;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    private QuestionTemplateAdapter templateAdapter;

    @Override
    public QuestionTemplateListPresenter getPresenter() {
        return new QuestionTemplateListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());


        templateAdapter = new QuestionTemplateAdapter();
        rvTemplate.setAdapter(templateAdapter);
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        rvTemplate.setLayoutManager(layoutManager);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        templateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped template's id is handed to the detail screen.
                QuestionTemplateDetailActivity.startAty(templateAdapter.getItem(position).getId());
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more and refresh call different presenter methods, matching the append and
                // replace methods of this view.
                mPresenter.addQuestionTemplateList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getQuestionTemplateList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getQuestionTemplateList();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both are finished, each after 500 ms, so the same callback ends whichever gesture
        // started the load.
        smartRefreshLayout.finishRefresh(500);
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public void showQuestionTemplateList(List<QuestionTemplateBean> templateList) {
        // Replaces every item; this serves the first load and each refresh.
        templateAdapter.setNewData(templateList);
    }

    @Override
    public void addQuestionTemplateList(List<QuestionTemplateBean> templateList) {
        // Appends the new items after the existing ones.
        templateAdapter.addData(templateList);
    }

    /**
     * The bundle stays empty because this screen needs no arguments.
     */
    public static void startAty() {
        Bundle args = new Bundle();
        ActivityUtils.startActivity(args, QuestionTemplateListActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_question_template_list;
    }
}
