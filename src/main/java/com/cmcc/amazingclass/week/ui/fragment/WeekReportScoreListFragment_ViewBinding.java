/*
 * Binds the score list fragment's views. The constructor looks up the RecyclerView and the
 * SmartRefreshLayout in the inflated layout and stores them on the fragment's fields. unbind
 * clears those fields again, so the fragment keeps no views after they go away.
 */
package com.cmcc.amazingclass.week.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeekReportScoreListFragment_ViewBinding<T extends WeekReportScoreListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WeekReportScoreListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type, naming the field in the message.
    target.rvReportScore = Utils.findRequiredViewAsType(source, R.id.rv_report_score, "field 'rvReportScore'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvReportScore = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
