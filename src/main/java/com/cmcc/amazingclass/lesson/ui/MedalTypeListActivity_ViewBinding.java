/*
 * Binds MedalTypeListActivity's status bar, indicator and pager fields from an inflated layout and
 * clears them again in unbind. Each lookup fails if the id is missing from source or the view is
 * not of the field's type.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MedalTypeListActivity_ViewBinding<T extends MedalTypeListActivity> implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind.
   */
  protected T target;

  @UiThread
  public MedalTypeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.magicIndicator = null;
    target.viewPager = null;

    this.target = null;
  }
}
