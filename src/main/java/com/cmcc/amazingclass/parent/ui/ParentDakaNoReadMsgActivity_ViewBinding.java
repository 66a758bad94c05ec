/*
 * Connects three views of ParentDakaNoReadMsgActivity to the activity's fields and later clears
 * them. The constructor looks up each view under the layout root by id, checks its type and stores
 * it in the field. unbind sets the same three fields back to null and then drops the target. The
 * activity must already hold its content view before construction, and each binding object can be
 * cleared only once.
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

public class ParentDakaNoReadMsgActivity_ViewBinding<T extends ParentDakaNoReadMsgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParentDakaNoReadMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If a layout has no view with this id, Butterknife throws an IllegalStateException that names
    // the field given in the description text.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is read into a local and checked first, so a second call on the same binding
    // throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rv = null;
    target.smartRefreshLayout = null;

    // Dropping the target last is what makes any later unbind fail at the null check.
    this.target = null;
  }
}
