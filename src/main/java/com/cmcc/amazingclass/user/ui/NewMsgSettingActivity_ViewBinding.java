/*
 * Butter Knife binding that fills the notification-settings screen's toolbar and three switches by
 * view id. Unbind nulls them again.
 */
package com.cmcc.amazingclass.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class NewMsgSettingActivity_ViewBinding<T extends NewMsgSettingActivity> implements Unbinder {
  /**
   * Cleared to null in unbind; a null value here means the binding was already released.
   */
  protected T target;

  @UiThread
  public NewMsgSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view is not the expected
    // type.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.swicthHint = Utils.findRequiredViewAsType(source, R.id.swicth_hint, "field 'swicthHint'", Switch.class);
    target.swicthHintSound = Utils.findRequiredViewAsType(source, R.id.swicth_hint_sound, "field 'swicthHintSound'", Switch.class);
    target.swicthHintShock = Utils.findRequiredViewAsType(source, R.id.swicth_hint_shock, "field 'swicthHintShock'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.swicthHint = null;
    target.swicthHintSound = null;
    target.swicthHintShock = null;

    // Nulling the reference releases the activity.
    this.target = null;
  }
}
