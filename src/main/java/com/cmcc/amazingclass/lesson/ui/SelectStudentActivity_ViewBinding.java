/*
 * Binds SelectStudentActivity's status bar and student list by id in the constructor, and unbind
 * clears both fields again.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SelectStudentActivity_ViewBinding<T extends SelectStudentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectStudentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, naming the field.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
  }

  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvStudentList = null;

    this.target = null;
  }
}
