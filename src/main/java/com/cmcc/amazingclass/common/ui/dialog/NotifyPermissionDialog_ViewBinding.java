/*
 * Fills NotifyPermissionDialog's four bound fields from the inflated view and clears them again.
 * findRequiredViewAsType looks up each id and casts the view to the given class, failing if it is
 * missing or of another type. unbind nulls the fields and the target, so a second call throws.
 */
package com.cmcc.amazingclass.common.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class NotifyPermissionDialog_ViewBinding<T extends NotifyPermissionDialog> implements Unbinder {
  protected T target;

  @UiThread
  public NotifyPermissionDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.tvHint1 = Utils.findRequiredViewAsType(source, R.id.tv_hint_1, "field 'tvHint1'", TextView.class);
    target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'tvHint2'", TextView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the fields can be cleared before the target itself is
    // dropped.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.tvHint1 = null;
    target.tvHint2 = null;
    target.btnStart = null;

    this.target = null;
  }
}
