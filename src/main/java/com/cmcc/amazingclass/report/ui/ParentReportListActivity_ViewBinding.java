/*
 * Fills the status bar, report RecyclerView and SmartRefreshLayout fields of the activity from
 * views found by id, and nulls them again on unbind.
 */
package com.cmcc.amazingclass.report.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParentReportListActivity_ViewBinding<T extends ParentReportListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParentReportListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    // The helper throws when the id is absent or the view has the wrong class, so the layout must
    // provide all three views.
    target.rvReportList = Utils.findRequiredViewAsType(source, R.id.rv_report_list, "field 'rvReportList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled first, calling unbind twice throws rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarShadow = null;
    target.rvReportList = null;
    target.smartRefreshLayout = null;
  }
}
