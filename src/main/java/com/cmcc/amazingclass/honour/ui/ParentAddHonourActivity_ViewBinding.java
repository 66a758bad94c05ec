/*
 * Binds ParentAddHonourActivity's views. The constructor finds the status bar shadow and the
 * submit button under source and assigns them to the target's fields. unbind nulls those fields
 * and drops the target, so the binder is built once and unbound at most once.
 */
package com.cmcc.amazingclass.honour.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ParentAddHonourActivity_ViewBinding<T extends ParentAddHonourActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParentAddHonourActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException when the id is absent or the view has another type, so binding
    // fails early.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
