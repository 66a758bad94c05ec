/*
 * Binds the three view fields of SelectIdentityActivity from its inflated layout and clears them
 * again on unbind. The constructor must run before any field is used, and unbind may run only once
 * for each binding.
 */
package com.cmcc.amazingclass.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SelectIdentityActivity_ViewBinding<T extends SelectIdentityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectIdentityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the ID is
    // missing or the view has a different type.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.btnSelectTeacher = Utils.findRequiredViewAsType(source, R.id.btn_select_teacher, "field 'btnSelectTeacher'", RelativeLayout.class);
    target.btnSelectParent = Utils.findRequiredViewAsType(source, R.id.btn_select_parent, "field 'btnSelectParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind ends by setting target to null, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding its views after unbinding.
    target.statusBarShadow = null;
    target.btnSelectTeacher = null;
    target.btnSelectParent = null;

    this.target = null;
  }
}
