/*
 * Binds the student-selection screen's status bar, search box and student list to the activity's
 * fields. The constructor looks each view up in the given root and fails if one is missing or has
 * the wrong type. unbind clears the same fields so the activity no longer holds its views.
 */
package com.cmcc.amazingclass.honour.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SelectStudentActivity_ViewBinding<T extends SelectStudentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectStudentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etSearchStudent = Utils.findRequiredViewAsType(source, R.id.et_search_student, "field 'etSearchStudent'", EditText.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: a second call finds target already null and throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.etSearchStudent = null;
    target.rvStudentList = null;

    // Dropping target last lets the null check above detect any repeated unbind.
    this.target = null;
  }
}
