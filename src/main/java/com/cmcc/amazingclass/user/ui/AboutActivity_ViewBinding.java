/*
 * Connects AboutActivity's five view fields to views found in the inflated layout and clears them
 * again on unbind. The constructor looks up each id in source and casts the view to the field's
 * type. unbind nulls the fields and drops the target, so a second unbind call fails.
 */
package com.cmcc.amazingclass.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type, and the
    // quoted text names the field in that error.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvAppVersionName = Utils.findRequiredViewAsType(source, R.id.tv_app_version_name, "field 'tvAppVersionName'", TextView.class);
    target.btnServicePro = Utils.findRequiredViewAsType(source, R.id.btn_service_pro, "field 'btnServicePro'", TextView.class);
    target.tvVersionHint = Utils.findRequiredViewAsType(source, R.id.tv_version_hint, "field 'tvVersionHint'", TextView.class);
    target.btnCheckVersion = Utils.findRequiredViewAsType(source, R.id.btn_check_version, "field 'btnCheckVersion'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call throws here instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvAppVersionName = null;
    target.btnServicePro = null;
    target.tvVersionHint = null;
    target.btnCheckVersion = null;

    this.target = null;
  }
}
