/*
 * Finds each of the eight view fields of a CreateClassesActivity in the inflated source view by id
 * and assigns it. unbind later sets those same fields to null. An instance can be unbound once: a
 * second unbind throws, because the target reference is cleared on the first.
 */
package com.cmcc.amazingclass.classes.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class CreateClassesActivity_ViewBinding<T extends CreateClassesActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CreateClassesActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has the wrong type, so a layout mismatch shows up at bind time.
        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
        target.tvClassId = Utils.findRequiredViewAsType(source, R.id.tv_class_id, "field 'tvClassId'", TextView.class);
        target.llClassId = Utils.findRequiredViewAsType(source, R.id.ll_class_id, "field 'llClassId'", LinearLayout.class);
        // The divider field is declared as a plain View, so no type check or cast is needed.
        target.viewLineClassId = Utils.findRequiredView(source, R.id.view_line_class_id, "field 'viewLineClassId'");
        target.evClassName = Utils.findRequiredViewAsType(source, R.id.ev_class_name, "field 'evClassName'", EditText.class);
        target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of unbind, so a repeated call is detected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.statusBarShadow = null;
        target.tvPeriod = null;
        target.tvClassId = null;
        target.llClassId = null;
        target.viewLineClassId = null;
        target.evClassName = null;
        target.tvSubject = null;
        target.btnNext = null;

        // Drops the reference to the activity so the binding no longer holds it.
        this.target = null;
    }
}
