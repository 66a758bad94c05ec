/*
 * Connects the activity's annotated fields to views in the given layout, and clears them again.
 * The constructor looks up each id in source, checking that it exists and has the expected type,
 * and stores the view in the target. unbind sets those fields and its own target reference to
 * null.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.IndexBar;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class StudentListMultipleActivity_ViewBinding<T extends StudentListMultipleActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and the guard uses that to reject a second call.
   */
  protected T target;

  @UiThread
  public StudentListMultipleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSelectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'rvSelectList'", RecyclerView.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    target.btnGrade = Utils.findRequiredViewAsType(source, R.id.btn_grade, "field 'btnGrade'", Button.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'mIndexBar'", IndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvSelectList = null;
    target.rvStudentList = null;
    target.btnGrade = null;
    target.mIndexBar = null;

    this.target = null;
  }
}
