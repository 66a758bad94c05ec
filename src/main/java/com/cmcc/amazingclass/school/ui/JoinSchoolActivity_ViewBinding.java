/*
 * Binds and releases the view fields of JoinSchoolActivity. The constructor looks up each required
 * view by id under the given root and assigns it to the matching package-private field on the
 * target. unbind clears those fields and the stored target, so it can succeed only once.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class JoinSchoolActivity_ViewBinding<T extends JoinSchoolActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has another
   * type, so the layout must contain all seven ids.
   */
  @UiThread
  public JoinSchoolActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvSchoolAddress = Utils.findRequiredViewAsType(source, R.id.tv_school_address, "field 'tvSchoolAddress'", TextView.class);
    target.tvCreater = Utils.findRequiredViewAsType(source, R.id.tv_creater, "field 'tvCreater'", TextView.class);
    target.btnJoinSchool = Utils.findRequiredViewAsType(source, R.id.btn_join_school, "field 'btnJoinSchool'", TextView.class);
    target.tvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'tvTeacherNum'", TextView.class);
    target.rvTeachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rvTeachers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvSchoolName = null;
    target.tvSchoolAddress = null;
    target.tvCreater = null;
    target.btnJoinSchool = null;
    target.tvTeacherNum = null;
    target.rvTeachers = null;

    // Clearing the reference is what marks the binding as released.
    this.target = null;
  }
}
