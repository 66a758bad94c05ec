/*
 * Connects GroupSchemeDeleteDialog's four annotated fields to views in its layout by id and clears
 * them on unbind.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class GroupSchemeDeleteDialog_ViewBinding<T extends GroupSchemeDeleteDialog> implements Unbinder {
  protected T target;

  @UiThread
  public GroupSchemeDeleteDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAgilityContent = Utils.findRequiredViewAsType(source, R.id.tv_agility_content, "field 'tvAgilityContent'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    // The divider is bound as a plain View, so it is only checked for presence and not cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAgilityContent = null;
    target.btnCancel = null;
    target.viewLine = null;
    target.btnConfirm = null;

    // Clearing the target lets the dialog be collected and makes repeat calls fail fast.
    this.target = null;
  }
}
