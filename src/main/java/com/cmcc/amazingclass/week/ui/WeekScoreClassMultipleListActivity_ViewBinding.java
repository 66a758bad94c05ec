/*
 * Attaches the four views of a WeekScoreClassMultipleListActivity to its fields and detaches them
 * again. The constructor finds each view by id in the root and casts it into its field. unbind
 * nulls those fields and the target, so it must follow binding and run once.
 */
package com.cmcc.amazingclass.week.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class WeekScoreClassMultipleListActivity_ViewBinding<T extends WeekScoreClassMultipleListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeekScoreClassMultipleListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view type differs
    // from the field's type.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSelectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'rvSelectList'", RecyclerView.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind sees the null target and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvSelectList = null;
    target.rvClassList = null;
    target.btnComplete = null;

    // Releasing the target lets the activity be collected and marks these bindings as cleared.
    this.target = null;
  }
}
