/*
 * Lists one student's questionnaires for a parent, with pull-to-refresh and load-more paging.
 * initViews reads the student and class ids from the intent. initData, each refresh and each
 * QuestionListEvent call getParentQuestionList, and load-more calls addParentQuestionList. The
 * presenter answers through showItemDatas, which replaces the rows, or addItemDatas, which appends
 * them, and finishes with stopLoading. Tapping a row opens ParentQuestionDetailActivity for that
 * item's id.
 */
package com.cmcc.amazingclass.question.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.question.bean.ParentQuestionListItemBean;
import com.cmcc.amazingclass.question.event.QuestionListEvent;
import com.cmcc.amazingclass.question.presenter.ParentQuestionListPresenter;
import com.cmcc.amazingclass.question.presenter.view.IParentQuestionList;
import com.cmcc.amazingclass.question.ui.adapter.ParentQuestionListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ParentQuestionListAcitivty extends BaseMvpActivity<ParentQuestionListPresenter> implements IParentQuestionList {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_question_list)
    RecyclerView rvQuestionList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private ParentQuestionListAdapter questionListAdapter;

    private int classId;
    private int studentId;

    @Override
    public ParentQuestionListPresenter getPresenter() {
        return new ParentQuestionListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        // Both extras come from startAty; getStudentId hands the student id to the presenter.
        studentId = getIntent().getExtras().getInt("key_student_id");
        classId = getIntent().getExtras().getInt("key_class_id");

        questionListAdapter = new ParentQuestionListAdapter();
        rvQuestionList.setAdapter(questionListAdapter);
        rvQuestionList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getParentQuestionList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The clicked row's layout position selects the item whose id opens the detail screen.
        questionListAdapter.setOnItemClickListener((holder, view) -> {
            ParentQuestionDetailActivity.startAty(questionListAdapter.getItem(holder.getLayoutPosition()).getId());
        });
        // The adapter shows this layout in place of rows while its data is empty.
        questionListAdapter.setEmptyView(R.layout.empty_question_parent_list, rvQuestionList);
        // Refresh reloads through getParentQuestionList, while load-more goes through
        // addParentQuestionList, whose result is appended.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.addParentQuestionList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getParentQuestionList();
            }
        });
    }


    @Override
    public int getStudentId() {
        return studentId;
    }

    @Override
    public void showItemDatas(List<ParentQuestionListItemBean> beans) {
        questionListAdapter.setNewData(beans);
    }

    @Override
    public void addItemDatas(List<ParentQuestionListItemBean> beans) {
        questionListAdapter.addData(beans);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both indicators are closed after a 500 ms delay whichever one was running, so one method
        // serves both paths.
        smartRefreshLayout.finishRefresh(500);
        smartRefreshLayout.finishLoadMore(500);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_question_parent_list;
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true lets the base activity register this screen for events;
        // onQuestionListEvent depends on that.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionListEvent(QuestionListEvent event) {
        mPresenter.getParentQuestionList();
    }

    /**
     * 页面跳转方法
     */
    public static void startAty(int classId, int studentId) {
        // Keys must match the ones initViews reads.
        Bundle bundle = new Bundle();
        bundle.putInt("key_class_id", classId);
        bundle.putInt("key_student_id", studentId);
        ActivityUtils.startActivity(bundle, ParentQuestionListAcitivty.class);
    }
}
