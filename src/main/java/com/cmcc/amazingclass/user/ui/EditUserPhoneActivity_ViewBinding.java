/*
 * Butter Knife binding that assigns the phone-editing screen's toolbar, two input fields and
 * send-code label by view id. Unbind nulls them again so the activity no longer holds its views.
 */
package com.cmcc.amazingclass.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class EditUserPhoneActivity_ViewBinding<T extends EditUserPhoneActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  @UiThread
  public EditUserPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here at bind time, not later when the field is used.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etUserPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_user_phone_num, "field 'etUserPhoneNum'", AppCompatEditText.class);
    target.etUserSms = Utils.findRequiredViewAsType(source, R.id.et_user_sms, "field 'etUserSms'", AppCompatEditText.class);
    target.tvSendAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_send_auth_code, "field 'tvSendAuthCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.etUserPhoneNum = null;
    target.etUserSms = null;
    target.tvSendAuthCode = null;

    // Dropping the reference marks the binding as cleared for that check.
    this.target = null;
  }
}
