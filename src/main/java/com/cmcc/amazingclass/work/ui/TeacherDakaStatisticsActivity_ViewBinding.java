/*
 * Binds TeacherDakaStatisticsActivity's four view fields to views found by id in source, and
 * clears them on unbind. titleStatusBar is fetched as a plain View with no type cast; the other
 * three are cast to their field types.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherDakaStatisticsActivity_ViewBinding<T extends TeacherDakaStatisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherDakaStatisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleStatusBar = Utils.findRequiredView(source, R.id.title_status_bar, "field 'titleStatusBar'");
    target.backFinish = Utils.findRequiredViewAsType(source, R.id.back_finish, "field 'backFinish'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleStatusBar = null;
    target.backFinish = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Dropping the target reference lets the activity be collected and marks these bindings as
    // cleared.
    this.target = null;
  }
}
