/*
 * Lists a student's past award certificates in a RecyclerView inside a pull-to-refresh layout. The
 * presenter reads the student id through getStuId, which comes from an int extra and defaults to
 * 0. The initial load and pull-to-refresh both call getParentDakaAwards, and refreshAwards
 * replaces the list with the result. Load-more calls addParentDakaAwards, and addAwards appends
 * its result. completeNoData marks the list as exhausted, and stopLoading closes both the refresh
 * and the load-more indicators.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.ParentBeforeDakaAwardItemBean;
import com.cmcc.amazingclass.parent.presenter.ParentBeforeDakaAwardPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IParentBeforeDakaAward;
import com.cmcc.amazingclass.parent.ui.adapter.ParentBeforeDakaAwardAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ParentBeforeDakaAwardActivity extends BaseMvpActivity<ParentBeforeDakaAwardPresenter>
    implements IParentBeforeDakaAward {

  @BindView(R.id.status_bar_shadow)
  MainStatusBar statusBarShadow;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout smartRefreshLayout;

  private ParentBeforeDakaAwardAdapter adapter;

  @Override
  public ParentBeforeDakaAwardPresenter getPresenter() {
    return new ParentBeforeDakaAwardPresenter();
  }

  @Override
  protected void initViews() {
    super.initViews();
    statusBarShadow.titleToolText.setText("往期奖状");
    statusBarShadow.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    // Lets the footer follow the content once loading has finished, instead of staying pinned at
    // the bottom.
    smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);
    adapter = new ParentBeforeDakaAwardAdapter();
    rv.setLayoutManager(new LinearLayoutManager(this));
    rv.setAdapter(adapter);
    // Inflates the empty-state layout with no parent and replaces its hint text, so the adapter
    // shows a "no awards" message when the list is empty.
    View inflate = LayoutInflater.from(this).inflate(R.layout.empty_work_check, null);
    TextView tvHint = (TextView) inflate.findViewById(R.id.tv_hint);
    tvHint.setText("未获得奖状");
    adapter.setEmptyView(inflate);
  }


  @Override
  public int setResLayoutId() {
    return R.layout.refresh_recycler_view;
  }

  @Override
  protected void initData() {
    super.initData();
    mPresenter.getParentDakaAwards();
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    // A single listener handles both gestures: refresh reloads from the start, and load-more
    // fetches the next batch.
    smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.addParentDakaAwards();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getParentDakaAwards();
      }
    });
  }

  @Override
  public void stopLoading() {
    super.stopLoading();
    // Closes both indicators with a 500 ms delay, since this one method ends whichever of refresh
    // or load-more is running.
    smartRefreshLayout.finishRefresh(500);
    smartRefreshLayout.finishLoadMore(500);
  }

  @Override
  public int getStuId() {
    // Falls back to 0 if the activity was started without this extra.
    return getIntent().getIntExtra("key_class_student_id", 0);
  }

  @Override
  public void refreshAwards(List<ParentBeforeDakaAwardItemBean> data) {
    // Replaces the whole list, as a refresh or initial load requires.
    adapter.setNewData(data);
  }

  @Override
  public void addAwards(List<ParentBeforeDakaAwardItemBean> data) {
    // Appends to the existing items for load-more.
    adapter.addData(data);
  }

  @Override
  public void completeNoData() {
    // Tells the layout there is no more data, which stops it offering further load-more.
    smartRefreshLayout.setNoMoreData(true);
  }
}
