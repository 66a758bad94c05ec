/*
 * Connects ParentHomeMsgFragment's three view fields to the views in its inflated layout and
 * clears them again. The constructor must run before the fragment uses the fields, and unbind may
 * run only once per binding.
 */
package com.cmcc.amazingclass.parent.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParentHomeMsgFragment_ViewBinding<T extends ParentHomeMsgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ParentHomeMsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Looks up each id under source and casts it to the field's type; Butter Knife throws if the
    // view is missing, and the quoted field name goes into that error message.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvParentMsg = Utils.findRequiredViewAsType(source, R.id.rv_parent_msg, "field 'rvParentMsg'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding views that are no longer in use.
    target.statusBarShadow = null;
    target.rvParentMsg = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
