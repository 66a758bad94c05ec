/*
 * Fills the three view fields of an UpgradeClassDialog from a root view and later clears them. The
 * constructor does all the lookups at once. unbind sets the fields to null and drops the target,
 * so a second unbind call throws.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class UpgradeClassDialog_ViewBinding<T extends UpgradeClassDialog> implements Unbinder {
  protected T target;

  @UiThread
  public UpgradeClassDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.upgradeTopClose = Utils.findRequiredViewAsType(source, R.id.upgrade_top_close, "field 'upgradeTopClose'", ImageView.class);
    target.upgradeBtClose = Utils.findRequiredViewAsType(source, R.id.upgrade_bt_close, "field 'upgradeBtClose'", Button.class);
    target.upgradeTv = Utils.findRequiredViewAsType(source, R.id.upgrade_tv, "field 'upgradeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.upgradeTopClose = null;
    target.upgradeBtClose = null;
    target.upgradeTv = null;

    this.target = null;
  }
}
