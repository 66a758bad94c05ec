/*
 * Wires SubjectSettingActivity's status bar and subject list fields from a root view by id, and
 * clears them on unbind. After the first unbind the target is null, so a second unbind throws.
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

public class SubjectSettingActivity_ViewBinding<T extends SubjectSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SubjectSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field when the id is missing or the view has
    // another type.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rlSubjectList = Utils.findRequiredViewAsType(source, R.id.rl_subject_list, "field 'rlSubjectList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rlSubjectList = null;

    this.target = null;
  }
}
