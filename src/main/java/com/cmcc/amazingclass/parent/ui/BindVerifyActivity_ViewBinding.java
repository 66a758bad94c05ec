/*
 * Binds BindVerifyActivity's status bar and its two text views from a root view into the
 * activity's fields, and nulls them again in unbind. A lookup throws if an id is absent or the
 * view has the wrong type. unbind throws on a second call because the stored target is already
 * null.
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

public class BindVerifyActivity_ViewBinding<T extends BindVerifyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindVerifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvClassName = null;
    target.tvHint = null;

    // Dropping the reference lets the activity be freed and marks this binding as used up for the
    // check above.
    this.target = null;
  }
}
