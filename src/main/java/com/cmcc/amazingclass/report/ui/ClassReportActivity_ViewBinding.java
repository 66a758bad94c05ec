/*
 * Assigns the activity's status bar, tab indicator and ViewPager fields from views found by id
 * under the given root view, and sets them back to null on unbind.
 */
package com.cmcc.amazingclass.report.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassReportActivity_ViewBinding<T extends ClassReportActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or has a different type, so
    // the layout must contain all three.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarShadow = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
