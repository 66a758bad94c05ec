/*
 * Wires the six views of a confirm dialog's layout into fields of the given dialog, and clears
 * them again later. The constructor looks up each view by id under the source view and casts it.
 * unbind() nulls the same fields and drops the target, so each binding can be unbound only once.
 */
package com.cmcc.amazingclass.work.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ConfirmDialog_ViewBinding<T extends ConfirmDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ConfirmDialog_ViewBinding(final T target, View source) {
    this.target = target;
    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the stated type, so the layout must contain all six views.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.dilogEdit = Utils.findRequiredViewAsType(source, R.id.dilog_edit, "field 'dilogEdit'", EditText.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    target.dialogVerLine = Utils.findRequiredViewAsType(source, R.id.dialog_ver_line, "field 'dialogVerLine'", TextView.class);
    target.dialogSure = Utils.findRequiredViewAsType(source, R.id.dialog_sure, "field 'dialogSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dialogTitle = null;
    target.dialogContent = null;
    target.dilogEdit = null;
    target.dialogCancel = null;
    target.dialogVerLine = null;
    target.dialogSure = null;
    this.target = null;
  }
}
