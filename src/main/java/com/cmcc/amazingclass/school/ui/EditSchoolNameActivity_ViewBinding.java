/*
 * Binds EditSchoolNameActivity's status bar and name field from a root view and clears them again.
 * The constructor looks each view up by id and stores it in the activity's fields. unbind nulls
 * both fields and drops the target, so calling it twice throws IllegalStateException.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class EditSchoolNameActivity_ViewBinding<T extends EditSchoolNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditSchoolNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.etSchoolName = null;

    this.target = null;
  }
}
