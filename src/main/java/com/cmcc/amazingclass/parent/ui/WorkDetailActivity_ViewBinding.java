/*
 * Binds the homework-detail toolbar into the activity's only bound field and clears it in unbind.
 * The required lookup throws at bind time if the id is missing or has the wrong type. A second
 * unbind throws because target is already null.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class WorkDetailActivity_ViewBinding<T extends WorkDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WorkDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;

    this.target = null;
  }
}
