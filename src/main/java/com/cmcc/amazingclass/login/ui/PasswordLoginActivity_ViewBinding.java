/*
 * Binds PasswordLoginActivity's two text fields, login button and title from the layout and routes
 * clicks on four views to its onViewClicked, which switches on the clicked id. Of the clickable
 * views, only the login button is also stored as a field; the reset, SMS switch and WeChat views
 * get listeners only. All four click views are kept so unbind can detach each listener before
 * clearing target, and calling unbind twice throws.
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

public class PasswordLoginActivity_ViewBinding<T extends PasswordLoginActivity> implements Unbinder {
    /**
     * Non-null while bound; unbind clears it last.
     */
    protected T target;

    /**
     * Click views held only for unbind: SMS switch, reset password, WeChat and login, in
     * declaration order.
     */
    private View view2131296534;
    private View view2131296395;
    private View view2131296554;
    private View view2131296469;

    @UiThread
    public PasswordLoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.etUserPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_user_phone_num, "field 'etUserPhoneNum'", AppCompatEditText.class);
        target.etUserPhonePaw = Utils.findRequiredViewAsType(source, R.id.et_user_phone_paw, "field 'etUserPhonePaw'", AppCompatEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131296469 = view;
        // The debouncing listener drops rapid repeat taps, so one tap sends one login request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.loginTitle = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'loginTitle'", TextView.class);
        // The reset entry has no field on the activity; the view is looked up only to attach the
        // click listener, and the lookup still fails if the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_change_paw, "method 'onViewClicked'");
        view2131296395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same listener-only pattern for the SMS switch view.
        view = Utils.findRequiredView(source, R.id.btn_switch_sms, "method 'onViewClicked'");
        view2131296534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same listener-only pattern for the WeChat view.
        view = Utils.findRequiredView(source, R.id.btn_wx_logo, "method 'onViewClicked'");
        view2131296554 = view;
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
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etUserPhoneNum = null;
        target.etUserPhonePaw = null;
        target.btnLogin = null;
        target.loginTitle = null;

        // Listeners are removed from all four views so they stop referencing target.
        view2131296469.setOnClickListener(null);
        view2131296469 = null;
        view2131296395.setOnClickListener(null);
        view2131296395 = null;
        view2131296534.setOnClickListener(null);
        view2131296534 = null;
        view2131296554.setOnClickListener(null);
        view2131296554 = null;

        this.target = null;
    }
}
