/*
 * Connects CreateSchoolUserSubjectActivity's three annotated view fields to views in the source
 * layout and clears them again. The constructor finds and casts each id and names the field when a
 * view is missing or has another type. unbind sets the fields to null and then the target, so
 * calling it twice throws IllegalStateException.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class CreateSchoolUserSubjectActivity_ViewBinding<T extends CreateSchoolUserSubjectActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind's null check depends on it.
   */
  protected T target;

  @UiThread
  public CreateSchoolUserSubjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    target.btnJoinSchool = Utils.findRequiredViewAsType(source, R.id.btn_join_school, "field 'btnJoinSchool'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvSubjectList = null;
    target.btnJoinSchool = null;

    // Cleared after the fields so that a repeated unbind fails at the check.
    this.target = null;
  }
}
