/*
 * Binds the fields of VerifyCodeLoginActivity and routes five clickable views to its single
 * onViewClicked, which dispatches by view ID. Each clickable view is also kept in a private field
 * so unbind can remove its listener. Construction must come before any use of the fields, and
 * unbind works only once.
 */
package com.cmcc.amazingclass.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class VerifyCodeLoginActivity_ViewBinding<T extends VerifyCodeLoginActivity> implements Unbinder {
  protected T target;

  private View sendAuthCodeView;

  private View avowView;

  private View loginView;

  private View switchPasswordView;

  private View wxLogoView;

  @UiThread
  public VerifyCodeLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etUserPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_user_phone_num, "field 'etUserPhoneNum'", AppCompatEditText.class);
    target.etUserSms = Utils.findRequiredViewAsType(source, R.id.et_user_sms, "field 'etUserSms'", AppCompatEditText.class);
    View view;
    // The same View is both cast into the field and given a listener. The description string names
    // both uses, so a missing-ID error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_send_auth_code, "field 'tvSendAuthCode' and method 'onViewClicked'");
    target.tvSendAuthCode = Utils.castView(view, R.id.tv_send_auth_code, "field 'tvSendAuthCode'", TextView.class);
    sendAuthCodeView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable post runs, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_avow, "field 'tvAvow' and method 'onViewClicked'");
    target.tvAvow = Utils.castView(view, R.id.tv_avow, "field 'tvAvow'", TextView.class);
    avowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The switch-password and WeChat views have only a click handler and no activity field, so
    // this class is the only place they are held.
    view = Utils.findRequiredView(source, R.id.btn_switch_password, "method 'onViewClicked'");
    switchPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wx_logo, "method 'onViewClicked'");
    wxLogoView = view;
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
    // The first unbind ends by nulling target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUserPhoneNum = null;
    target.etUserSms = null;
    target.tvSendAuthCode = null;
    target.tvAvow = null;
    target.btnLogin = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // classes that capture it.
    sendAuthCodeView.setOnClickListener(null);
    sendAuthCodeView = null;
    avowView.setOnClickListener(null);
    avowView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    switchPasswordView.setOnClickListener(null);
    switchPasswordView = null;
    wxLogoView.setOnClickListener(null);
    wxLogoView = null;

    this.target = null;
  }
}
