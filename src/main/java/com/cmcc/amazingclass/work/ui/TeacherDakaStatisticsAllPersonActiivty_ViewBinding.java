/*
 * Binds TeacherDakaStatisticsAllPersonActiivty's status bar, indicator and ViewPager fields to
 * views found by id in source, casting each to its field type, and nulls them again on unbind.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherDakaStatisticsAllPersonActiivty_ViewBinding<T extends TeacherDakaStatisticsAllPersonActiivty> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherDakaStatisticsAllPersonActiivty_ViewBinding(T target, View source) {
    this.target = target;

    // If the layout lacks any of these ids, the constructor fails here rather than leaving a field
    // null.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the first unbind passes this check, because it sets target to null at its end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.magicIndicator = null;
    target.viewPager = null;

    this.target = null;
  }
}
