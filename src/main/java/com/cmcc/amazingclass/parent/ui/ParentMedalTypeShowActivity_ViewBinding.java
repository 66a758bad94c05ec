/*
 * Binds the medal page's status bar, list and refresh layout to the activity's fields through
 * required id lookups, which throw and name the field if a view is missing, and clears them again
 * in unbind. The target is held only between construction and unbind, and a second unbind throws
 * IllegalStateException.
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

public class ParentMedalTypeShowActivity_ViewBinding<T extends ParentMedalTypeShowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParentMedalTypeShowActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvWorkList = Utils.findRequiredViewAsType(source, R.id.rv_work_list, "field 'rvWorkList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field once, so the null check and the clearing act on the same target.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvWorkList = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
