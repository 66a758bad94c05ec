/*
 * Binds StudentGridMultipleActivity's status bar, both grids and the grade button in the
 * constructor. unbind releases all four fields. The binding is good for one bind followed by one
 * unbind.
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
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class StudentGridMultipleActivity_ViewBinding<T extends StudentGridMultipleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StudentGridMultipleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Any id missing from the layout, or bound to a different widget class, makes the lookup throw
    // with the field named.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    target.rvSelectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'rvSelectList'", RecyclerView.class);
    target.btnGrade = Utils.findRequiredViewAsType(source, R.id.btn_grade, "field 'btnGrade'", Button.class);
  }

  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding refuses another unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvStudentList = null;
    target.rvSelectList = null;
    target.btnGrade = null;

    this.target = null;
  }
}
