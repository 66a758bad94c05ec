/*
 * Connects CreateSchoolSubjectActivity's four annotated view fields to views in the source layout
 * and clears them again. The constructor finds and casts each id and names the field when a view
 * is missing or has another type. unbind sets the fields to null and then the target, so a second
 * call throws IllegalStateException.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class CreateSchoolSubjectActivity_ViewBinding<T extends CreateSchoolSubjectActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  protected T target;

  @UiThread
  public CreateSchoolSubjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    target.btnCreateSubject = Utils.findRequiredViewAsType(source, R.id.btn_create_subject, "field 'btnCreateSubject'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvSubjectList = null;
    target.btnCreateSubject = null;
    target.btnNext = null;

    // Cleared last, so that a later unbind hits the check above.
    this.target = null;
  }
}
