/*
 * Connects TransferMainTeacherActivity's status bar and teacher list fields to the views in its
 * layout. The constructor finds each id in the source view and casts it to the expected type.
 * unbind clears both fields and the stored target.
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

public class TransferMainTeacherActivity_ViewBinding<T extends TransferMainTeacherActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TransferMainTeacherActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name appears in
    // that error.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeacherList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarShadow = null;
    target.rvTeacherList = null;
  }
}
