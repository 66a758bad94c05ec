/*
 * Binds the teacher honour list screen's four views into fields of the given activity and clears
 * them again. The constructor looks up each view by id under the source view and casts it to the
 * field's type. ButterKnife's findRequiredViewAsType fails with the quoted field name if a view is
 * missing or has another type. unbind nulls every bound field and then drops the activity
 * reference.
 */
package com.cmcc.amazingclass.honour.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherHonourListActivity_ViewBinding<T extends TeacherHonourListActivity> implements Unbinder {
  /**
   * Set by the constructor; null after unbind, which is what marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public TeacherHonourListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.btnAddHonour = Utils.findRequiredViewAsType(source, R.id.btn_add_honour, "field 'btnAddHonour'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.btnAddHonour = null;

    this.target = null;
  }
}
