/*
 * Binds ClassListActivity's toolbar wrapper and recycler view to their fields on construction, and
 * clears them on unbind. The constructor throws if either id is missing or has the wrong view
 * type. unbind throws if it is called a second time.
 */
package com.cmcc.amazingclass.classes.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ClassListActivity_ViewBinding<T extends ClassListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind fails the check above.
    this.target = null;

    target.statusBarShadow = null;
    target.rvClassList = null;
  }
}
