/*
 * Butter Knife binding for BottomDelegeDialog. It only assigns the delete and clean buttons to the
 * dialog's fields, since the dialog attaches its own listeners. unbind nulls both fields and
 * throws IllegalStateException on a second call.
 */
package com.cmcc.amazingclass.common.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class BottomDelegeDialog_ViewBinding<T extends BottomDelegeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public BottomDelegeDialog_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id fails here instead of in initViews.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.btnClean = Utils.findRequiredViewAsType(source, R.id.btn_clean, "field 'btnClean'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.btnDelete = null;
    target.btnClean = null;

    this.target = null;
  }
}
