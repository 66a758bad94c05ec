/*
 * Connects SelectUserClassListActivity's view fields to the views in its layout, then clears them
 * again. The constructor looks up each id in the given source view and assigns the typed view to
 * the matching field. unbind nulls those fields and the stored target, so the activity's views are
 * no longer reachable through this object.
 */
package com.cmcc.amazingclass.classes.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SelectUserClassListActivity_ViewBinding<T extends SelectUserClassListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectUserClassListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarShadow = null;
    target.rvClassList = null;
    target.btnNext = null;
  }
}
