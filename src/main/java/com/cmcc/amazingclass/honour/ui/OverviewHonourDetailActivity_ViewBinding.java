/*
 * Binds and unbinds the detail screen's status bar and creator text view. The constructor looks up
 * each required view by id and casts it to the field's type, and unbind clears both fields and the
 * target.
 */
package com.cmcc.amazingclass.honour.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class OverviewHonourDetailActivity_ViewBinding<T extends OverviewHonourDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OverviewHonourDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvHonoutCreate = Utils.findRequiredViewAsType(source, R.id.tv_honout_create, "field 'tvHonoutCreate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvHonoutCreate = null;

    this.target = null;
  }
}
