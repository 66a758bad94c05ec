/*
 * Connects HonourRefuseVerifyDialog's five @BindView fields to views found by id in the inflated
 * layout, and clears them again. The constructor fills each field from source and fails when a
 * required view is absent or has another type. unbind nulls the same fields and the stored target.
 */
package com.cmcc.amazingclass.honour.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class HonourRefuseVerifyDialog_ViewBinding<T extends HonourRefuseVerifyDialog> implements Unbinder {
  protected T target;

  @UiThread
  public HonourRefuseVerifyDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or mistyped view reports which field failed.
    target.btnDismiss = Utils.findRequiredViewAsType(source, R.id.btn_dismiss, "field 'btnDismiss'", TextView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    target.rvRefuseReason = Utils.findRequiredViewAsType(source, R.id.rv_refuse_reason, "field 'rvRefuseReason'", RecyclerView.class);
    target.etRefuseReason = Utils.findRequiredViewAsType(source, R.id.et_refuse_reason, "field 'etRefuseReason'", EditText.class);
    target.tvRefuseReasonLength = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason_length, "field 'tvRefuseReasonLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind must run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnDismiss = null;
    target.btnComplete = null;
    target.rvRefuseReason = null;
    target.etRefuseReason = null;
    target.tvRefuseReasonLength = null;

    this.target = null;
  }
}
