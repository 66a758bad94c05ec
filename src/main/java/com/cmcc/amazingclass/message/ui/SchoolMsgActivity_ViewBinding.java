/*
 * Assigns the status bar, list and refresh layout fields of SchoolMsgActivity from the root view,
 * and clears them on unbind.
 */
package com.cmcc.amazingclass.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolMsgActivity_ViewBinding<T extends SchoolMsgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has the wrong type.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSchoolMsg = Utils.findRequiredViewAsType(source, R.id.rv_school_msg, "field 'rvSchoolMsg'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvSchoolMsg = null;
    target.smartRefreshLayout = null;

    // Clearing target makes any later unbind call throw at the null check above.
    this.target = null;
  }
}
