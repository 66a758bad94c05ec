/*
 * Binds ScanLoginActivity's status bar and scan view from an inflated layout and sets both fields
 * to null in unbind. A missing or wrongly typed view fails during construction, and a second
 * unbind throws.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.scanner.ScanView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ScanLoginActivity_ViewBinding<T extends ScanLoginActivity> implements Unbinder {
  /**
   * Non-null only while the bindings are active.
   */
  protected T target;

  @UiThread
  public ScanLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    // Once bound here, mScanView is non-null for the null checks in onResume and onPause.
    target.mScanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScanView'", ScanView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.mScanView = null;

    this.target = null;
  }
}
