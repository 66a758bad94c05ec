/*
 * Shows a teacher's question list with search, pull-to-refresh and load-more, while the presenter
 * does the loading. The presenter reads the query through getSearchName. It sends a fresh page to
 * showTeacherQuestListItenBeans and further pages to addTeacherQuestListItenBeans, and stopLoading
 * ends the refresh and load-more animations. A full reload runs from initData, on every change to
 * the search text, on a pull refresh and on each QuestionListEvent. Tapping a row opens either the
 * question detail or its submit status, keyed by the row's item id.
 */
package com.cmcc.amazingclass.question.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.question.bean.TeacherQuestListItemBean;
import com.cmcc.amazingclass.question.event.QuestionListEvent;
import com.cmcc.amazingclass.question.presenter.TeacherQuestionListPresenter;
import com.cmcc.amazingclass.question.presenter.view.ITeacherQuestionList;
import com.cmcc.amazingclass.question.ui.adapter.TeacherQuestionListAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 【教师】提问列表
 */
public class TeacherQuestionListActivity extends BaseMvpActivity<TeacherQuestionListPresenter> implements ITeacherQuestionList {

  @BindView(R.id.rv_question_list) RecyclerView rvQuestionList;
  @BindView(R.id.btn_add) Button btnAdd;
  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.btn_clean_search) ImageButton btnCleanSearch;
  @BindView(R.id.layout_search_bar) LinearLayout layoutSearchBar;
  @BindView(R.id.status_bar_shadow) MainStatusBar statusBarShadow;
  @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;

  private TeacherQuestionListAdapter questionListAdapter;
  /**
   * Stays true until the first result list arrives, so that only an empty first response keeps the
   * search bar hidden.
   */
  private boolean isFirst = true;

  /**
   * Returning true opts this activity in to event registration in the base activity, which
   * onQuestionListEvent relies on.
   */
  @Override protected boolean isRegisterEvent() {
    return true;
  }

  @Override protected void initViews() {
    super.initViews();
    statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
    // The bar starts hidden, and showTeacherQuestListItenBeans decides whether to show it once
    // data arrives.
    layoutSearchBar.setVisibility(View.GONE);
    questionListAdapter = new TeacherQuestionListAdapter();
    rvQuestionList.setAdapter(questionListAdapter);
    rvQuestionList.setLayoutManager(new LinearLayoutManager(this));
    // The adapter shows this layout in place of rows whenever its data is empty.
    questionListAdapter.setEmptyView(R.layout.empty_question_teacher_list, rvQuestionList);
  }

  @Override protected void initEvent() {
    super.initEvent();
    btnAdd.setOnClickListener(
        view -> QuestionTemplateListActivity.startAty());
    etSearch.addTextChangedListener(new OnTextChangedListener() {
      // Each keystroke reloads the whole list, and the presenter picks up the new text through
      // getSearchName.
      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        mPresenter.getTeacherQuestionList();
      }
    });
    // Setting empty text also fires the text listener above, so clearing the search reloads the
    // unfiltered list.
    btnCleanSearch.setOnClickListener(view -> etSearch.setText(""));
    questionListAdapter.setOnQuestionListItemClickListener(
        new TeacherQuestionListAdapter.OnQuestionListItemClickListener() {
          @Override
          public void onItemClick(BaseViewHolder viewHolder, TeacherQuestListItemBean item) {
            // The item id is looked up from the adapter at the row's current layout position.
            TeacherQuestionDetailActivity.startAty(questionListAdapter.getItem(viewHolder.getLayoutPosition()).getId());
          }

          @Override public void onSeeSubmitStatus(BaseViewHolder viewHolder, TeacherQuestListItemBean item) {
            TeacherQuestionSubmiatActivity.startAty(questionListAdapter.getItem(viewHolder.getLayoutPosition()).getId());
          }
        });
    // A pull down reloads from the start, while a scroll to the end asks the presenter to append
    // the next page.
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        mPresenter.addTeacherQuestionList();
      }

      @Override public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.getTeacherQuestionList();
      }
    });
  }

  @Override protected void initData() {
    super.initData();
    mPresenter.getTeacherQuestionList();
  }

  @Override public TeacherQuestionListPresenter getPresenter() {
    return new TeacherQuestionListPresenter();
  }

  @Override public int setResLayoutId() {
    return R.layout.activity_question_teacher_list;
  }

  @Override public String getSearchName() {
    return etSearch.getText().toString();
  }

  @Override public void showTeacherQuestListItenBeans(List<TeacherQuestListItemBean> listItemBeans) {
    // Suppose the first response is empty: the bar stays hidden. Any later response shows it, even
    // an empty one, so a search that matched nothing can still be edited or cleared.
    if (Helper.isEmpty(listItemBeans) && isFirst) {
      layoutSearchBar.setVisibility(View.GONE);
    } else {
      layoutSearchBar.setVisibility(View.VISIBLE);
    }
    isFirst = false;
    // Load-more is turned off when the fresh list is empty and turned back on when it has items.
    smartRefreshLayout.setEnableLoadMore(Helper.isNotEmpty(listItemBeans));
    questionListAdapter.setNewData(listItemBeans);
  }

  @Override public void addTeacherQuestListItenBeans(List<TeacherQuestListItemBean> listItemBeans) {
    questionListAdapter.addData(listItemBeans);
  }

  @Override public void stopLoading() {
    super.stopLoading();
    // Both animations are finished, each after 500 ms, because stopLoading does not say whether a
    // refresh or a load-more started the request.
    smartRefreshLayout.finishRefresh(500);
    smartRefreshLayout.finishLoadMore(500);
  }

  /**
   * Handled on the main thread, so the reload starts from the UI thread whatever thread posted the
   * event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onQuestionListEvent(QuestionListEvent event) {
    mPresenter.getTeacherQuestionList();
  }

  public static void startAty() {
    // No extras are needed, so an empty bundle is passed.
    ActivityUtils.startActivity(new Bundle(), TeacherQuestionListActivity.class);
  }
}
