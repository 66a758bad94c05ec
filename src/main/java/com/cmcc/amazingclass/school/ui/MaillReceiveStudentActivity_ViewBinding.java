/*
 * Binds and releases the status bar, select-all checkbox and grade list fields of
 * MaillReceiveStudentActivity.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class MaillReceiveStudentActivity_ViewBinding<T extends MaillReceiveStudentActivity> implements Unbinder {
  protected T target;

  /**
   * Looks up each view by id under source and checks its type; a missing or mistyped view throws
   * with the field name.
   */
  @UiThread
  public MaillReceiveStudentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    target.rvGradeList = Utils.findRequiredViewAsType(source, R.id.rv_grade_list, "field 'rvGradeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.cbSelectAll = null;
    target.rvGradeList = null;

    // A null target is the released state that the guard above tests.
    this.target = null;
  }
}
