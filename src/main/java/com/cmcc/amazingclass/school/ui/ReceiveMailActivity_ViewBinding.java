/*
 * Binds the status bar field of ReceiveMailActivity to its view by id and clears it on unbind. The
 * lookup throws if the view is missing or has the wrong type.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ReceiveMailActivity_ViewBinding<T extends ReceiveMailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReceiveMailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the binding was already released, so a repeated unbind throws instead of
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;

    this.target = null;
  }
}
