/*
 * Binds the status bar and push model list of ScorePushedSettingActivity from a root view and sets
 * them to null in unbind. A missing or wrongly typed view fails at bind time, and a second unbind
 * throws IllegalStateException.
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

public class ScorePushedSettingActivity_ViewBinding<T extends ScorePushedSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScorePushedSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvPushedModels = Utils.findRequiredViewAsType(source, R.id.rv_pushed_models, "field 'rvPushedModels'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvPushedModels = null;

    // Cleared last so that a repeated unbind is detected by the null check.
    this.target = null;
  }
}
