/*
 * Looks up the status bar, TabLayout and ViewPager of a SubmitStatusActivity by id and stores them
 * in the fields that its initViews uses. unbind nulls all three fields and the target, and a
 * repeated unbind throws IllegalStateException.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SubmitStatusActivity_ViewBinding<T extends SubmitStatusActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SubmitStatusActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // Each lookup checks the view's class, so replacing vp_content with another pager type in the
    // layout fails here, with the field name in the message.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tabLayout = null;
    target.vpContent = null;

    this.target = null;
  }
}
