/*
 * Fills UseHelpActivity's single status bar field from the view under its id in source, and clears
 * it in unbind.
 */
package com.cmcc.amazingclass.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class UseHelpActivity_ViewBinding<T extends UseHelpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UseHelpActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup names the field, so a missing or mistyped view fails with that name.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;

    this.target = null;
  }
}
