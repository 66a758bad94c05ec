/*
 * Binds DeleteSubjectActivity's two view fields from a root view and clears them again. The
 * constructor looks up the status bar and the subject RecyclerView by id and writes them straight
 * into the activity's package-visible fields. unbind nulls both fields and drops the target, so a
 * second unbind throws IllegalStateException because target is then null.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class DeleteSubjectActivity_ViewBinding<T extends DeleteSubjectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeleteSubjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvSubjectList = null;

    this.target = null;
  }
}
