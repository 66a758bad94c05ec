/*
 * Assigns the status bar, tab layout and pager fields of VerifyMsgActivity from the root view;
 * unbind nulls them and drops the activity reference.
 */
package com.cmcc.amazingclass.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class VerifyMsgActivity_ViewBinding<T extends VerifyMsgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VerifyMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched view type fails here with an error naming the quoted field.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpContetn = Utils.findRequiredViewAsType(source, R.id.vp_contetn, "field 'vpContetn'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeat unbind, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tabLayout = null;
    target.vpContetn = null;

    this.target = null;
  }
}
