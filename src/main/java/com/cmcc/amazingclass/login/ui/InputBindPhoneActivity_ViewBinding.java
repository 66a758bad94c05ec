/*
 * Binds InputBindPhoneActivity's status bar, phone field and login button from the layout and
 * routes login clicks to its no-argument onViewClicked. unbind removes that listener, nulls the
 * bound fields and clears target, so a second call throws.
 */
package com.cmcc.amazingclass.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.LoginStatusBar;

/**
 * 绑定微信，先输入手机号
 */
public class InputBindPhoneActivity_ViewBinding<T extends InputBindPhoneActivity> implements Unbinder {
    protected T target;

    /**
     * Login button, kept so unbind can detach its click listener.
     */
    private View view2131296469;

    @UiThread
    public InputBindPhoneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", LoginStatusBar.class);
        target.etUserPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_user_phone_num, "field 'etUserPhoneNum'", AppCompatEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131296469 = view;
        // The debouncing listener drops rapid repeat taps, so one tap starts a single
        // WXBindPhoneActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.statusBar = null;
        target.etUserPhoneNum = null;
        target.btnLogin = null;

        view2131296469.setOnClickListener(null);
        view2131296469 = null;

        this.target = null;
    }
}
