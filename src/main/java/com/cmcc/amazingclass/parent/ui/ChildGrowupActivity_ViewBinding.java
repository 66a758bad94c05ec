/*
 * Finds ChildGrowupActivity's status bar, record list and refresh layout in a root view, stores
 * them in its fields, and sets them back to null in unbind. The activity's initViews uses these
 * fields, so the binding must be done before it runs.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChildGrowupActivity_ViewBinding<T extends ChildGrowupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChildGrowupActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvWorkList = Utils.findRequiredViewAsType(source, R.id.rv_work_list, "field 'rvWorkList'", RecyclerView.class);
    // A missing id or a view of another type throws here, with the field name in the message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvWorkList = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
