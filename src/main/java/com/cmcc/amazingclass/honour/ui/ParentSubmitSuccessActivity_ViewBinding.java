/*
 * Binds the success screen's status bar and finish button to views found by id under the given
 * source, and clears them on unbind. A missing view or a view of another type fails the lookup,
 * naming the quoted field.
 */
package com.cmcc.amazingclass.honour.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ParentSubmitSuccessActivity_ViewBinding<T extends ParentSubmitSuccessActivity> implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind, which marks the binding as cleared.
     */
    protected T target;

    @UiThread
    public ParentSubmitSuccessActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Both ids must exist in the source view for binding to succeed.
        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.statusBarShadow = null;
        target.btnFinish = null;

        // Cleared after the fields, so a repeated unbind is caught by the guard above.
        this.target = null;
    }
}
