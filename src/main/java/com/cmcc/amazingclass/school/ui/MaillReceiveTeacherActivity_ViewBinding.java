/*
 * Binds and releases the status bar, no-scroll pager and tab layout fields of
 * MaillReceiveTeacherActivity.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class MaillReceiveTeacherActivity_ViewBinding<T extends MaillReceiveTeacherActivity> implements Unbinder {
  protected T target;

  /**
   * A view missing from source, or of another type, throws with the field's name, so all three
   * must be in the layout.
   */
  @UiThread
  public MaillReceiveTeacherActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.viewPage = null;
    target.tabLayout = null;

    // Dropping the target reference completes the unbind.
    this.target = null;
  }
}
