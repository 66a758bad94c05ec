/*
 * Wires ForgetPasswordActivity's annotated fields to views in the inflated layout and routes
 * clicks on the send-code label and the change button to its onViewClicked. Each required lookup
 * fails if the id is missing or the view has the wrong type. The two click views are kept in
 * fields so unbind can detach their listeners. unbind then nulls every bound field and clears
 * target, so a second call throws.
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
import com.cmcc.amazingclass.common.widget.staatus_bar.LoginStatusBar;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * Send-code label, kept only so unbind can remove its click listener.
     */
    private View view2131297469;
    /**
     * Change-password button, kept for the same reason.
     */
    private View view2131296395;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", LoginStatusBar.class);
        target.etUserPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_user_phone_num, "field 'etUserPhoneNum'", AppCompatEditText.class);
        target.etUserSms = Utils.findRequiredViewAsType(source, R.id.et_user_sms, "field 'etUserSms'", AppCompatEditText.class);
        // Reused for each view that needs both a field and a click listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_send_auth_code, "field 'tvSendAuthCode' and method 'onViewClicked'");
        target.tvSendAuthCode = Utils.castView(view, R.id.tv_send_auth_code, "field 'tvSendAuthCode'", TextView.class);
        view2131297469 = view;
        // The debouncing listener drops rapid repeat taps, so one tap opens one captcha dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etUserPaw = Utils.findRequiredViewAsType(source, R.id.et_user_paw, "field 'etUserPaw'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_change_paw, "field 'btnChangePaw' and method 'onViewClicked'");
        target.btnChangePaw = Utils.castView(view, R.id.btn_change_paw, "field 'btnChangePaw'", TextView.class);
        view2131296395 = view;
        // Same routing for the change button; onViewClicked tells the two apart by view id.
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
        // Guards against a second unbind, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.statusBar = null;
        target.etUserPhoneNum = null;
        target.etUserSms = null;
        target.tvSendAuthCode = null;
        target.etUserPaw = null;
        target.btnChangePaw = null;

        // Listeners are detached so the views no longer hold references back to target.
        view2131297469.setOnClickListener(null);
        view2131297469 = null;
        view2131296395.setOnClickListener(null);
        view2131296395 = null;

        this.target = null;
    }
}
