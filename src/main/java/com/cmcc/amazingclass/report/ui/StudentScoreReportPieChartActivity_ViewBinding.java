/*
 * Binds the status bar, the score list and the refresh layout of
 * StudentScoreReportPieChartActivity by id under the source view, and clears them on unbind. The
 * pie chart is not part of this binding, because the activity inflates it into the list header
 * itself. Each lookup throws if its id is missing or if the view has a different type.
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

public class StudentScoreReportPieChartActivity_ViewBinding<T extends StudentScoreReportPieChartActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public StudentScoreReportPieChartActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow =
        Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'",
            MainStatusBar.class);
    target.rvReportScore =
        Utils.findRequiredViewAsType(source, R.id.rv_report_score, "field 'rvReportScore'",
            RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout,
        "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reached only when unbind is called again after the target has been dropped.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.statusBarShadow = null;
    target.rvReportScore = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
