/*
 * Binds the detail activity's view fields to the views found by id under the given source view,
 * and clears them again. The constructor looks up each id and casts the view to the field's type.
 * findRequiredViewAsType fails, naming the quoted field, when a view is missing or has another
 * type. unbind nulls every field and drops the target, so a second call throws.
 */
package com.cmcc.amazingclass.honour.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ParentHonourDateilActivitty_ViewBinding<T extends ParentHonourDateilActivitty> implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * Runs on the UI thread; source must be a root view that contains every bound id, including
     * both the in-review and the rejection bars.
     */
    @UiThread
    public ParentHonourDateilActivitty_ViewBinding(T target, View source) {
        this.target = target;

        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.llStatusBarVerifying = Utils.findRequiredViewAsType(source, R.id.ll_status_bar_verifying, "field 'llStatusBarVerifying'", LinearLayout.class);
        target.llHandlerBarVerifying = Utils.findRequiredViewAsType(source, R.id.ll_handler_bar_verifying, "field 'llHandlerBarVerifying'", LinearLayout.class);
        target.btnHandlerDelete = Utils.findRequiredViewAsType(source, R.id.btn_handler_delete, "field 'btnHandlerDelete'", TextView.class);
        target.btnHandlerEdit = Utils.findRequiredViewAsType(source, R.id.btn_handler_edit, "field 'btnHandlerEdit'", TextView.class);
        target.llStatusBarFail = Utils.findRequiredViewAsType(source, R.id.ll_status_bar_fail, "field 'llStatusBarFail'", LinearLayout.class);
        target.llStatusBarFailCause = Utils.findRequiredViewAsType(source, R.id.ll_status_bar_fail_cause, "field 'llStatusBarFailCause'", LinearLayout.class);
        target.llHandlerBarFail = Utils.findRequiredViewAsType(source, R.id.ll_handler_bar_fail, "field 'llHandlerBarFail'", LinearLayout.class);
        target.tvFailCause = Utils.findRequiredViewAsType(source, R.id.tv_fail_cause, "field 'tvFailCause'", TextView.class);
        target.btnHandlerReSubmit = Utils.findRequiredViewAsType(source, R.id.btn_handler_reSubmit, "field 'btnHandlerReSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a repeated call fails here instead of
        // touching a cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields leaves the activity with no references to the views once it is
        // unbound.
        target.statusBarShadow = null;
        target.llStatusBarVerifying = null;
        target.llHandlerBarVerifying = null;
        target.btnHandlerDelete = null;
        target.btnHandlerEdit = null;
        target.llStatusBarFail = null;
        target.llStatusBarFailCause = null;
        target.llHandlerBarFail = null;
        target.tvFailCause = null;
        target.btnHandlerReSubmit = null;

        // Cleared last, so the guard above catches any further unbind.
        this.target = null;
    }
}
