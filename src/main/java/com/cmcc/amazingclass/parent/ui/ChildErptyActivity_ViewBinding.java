/*
 * Finds ChildErptyActivity's status bar and add-child layout in a root view, stores them in its
 * fields, and clears them in unbind. Both lookups throw if the id is missing or the view is of
 * another type.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ChildErptyActivity_ViewBinding<T extends ChildErptyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChildErptyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.btnAddChild = Utils.findRequiredViewAsType(source, R.id.btn_add_child, "field 'btnAddChild'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.btnAddChild = null;

    this.target = null;
  }
}
