/*
 * Attaches StartBindChildActivity's three annotated fields to their views by id and casts each to
 * the field's type. unbind resets the fields to null, and a second unbind call throws.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.jyn.vcview.VerificationCodeView;

public class StartBindChildActivity_ViewBinding<T extends StartBindChildActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StartBindChildActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view is not of the field's
    // type.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.cvClassNum = Utils.findRequiredViewAsType(source, R.id.cv_class_num, "field 'cvClassNum'", VerificationCodeView.class);
    target.btnJump = Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btnJump'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.cvClassNum = null;
    target.btnJump = null;

    this.target = null;
  }
}
