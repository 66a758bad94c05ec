/*
 * Binds five view fields of WXBindPhoneActivity and wires the send-code and login views to its
 * onViewClicked. The two clickable views are also held privately so unbind can clear their
 * listeners. unbind may run only once per binding.
 */
package com.cmcc.amazingclass.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.LoginStatusBar;

public class WXBindPhoneActivity_ViewBinding<T extends WXBindPhoneActivity> implements Unbinder {
  protected T target;

  private View sendAuthCodeView;

  private View loginView;

  @UiThread
  public WXBindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name if the layout lacks the
    // ID or the view has another type. For example, this happens if btn_login is not a Button.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", LoginStatusBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etUserSms = Utils.findRequiredViewAsType(source, R.id.et_user_sms, "field 'etUserSms'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send_auth_code, "field 'tvSendAuthCode' and method 'onViewClicked'");
    target.tvSendAuthCode = Utils.castView(view, R.id.tv_send_auth_code, "field 'tvSendAuthCode'", TextView.class);
    sendAuthCodeView = view;
    // The listener is debounced, so a fast second tap before it re-enables is dropped and
    // onViewClicked runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so repeated calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBar = null;
    target.tvTitle = null;
    target.etUserSms = null;
    target.tvSendAuthCode = null;
    target.btnLogin = null;

    // Clearing the listeners drops the anonymous classes that capture the activity.
    sendAuthCodeView.setOnClickListener(null);
    sendAuthCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
