/*
 * Connects the three TextView fields of ClassTeacherRingDialog to views in its layout, and clears
 * them again. The constructor looks up each view by id in source. unbind nulls the fields and
 * drops the target, so calling unbind a second time throws IllegalStateException.
 */
package com.cmcc.amazingclass.classes.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ClassTeacherRingDialog_ViewBinding<T extends ClassTeacherRingDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ClassTeacherRingDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or if the view found there is
    // not a TextView.
    target.ringContent = Utils.findRequiredViewAsType(source, R.id.ring_content, "field 'ringContent'", TextView.class);
    target.ringCancel = Utils.findRequiredViewAsType(source, R.id.ring_cancel, "field 'ringCancel'", TextView.class);
    target.ringSure = Utils.findRequiredViewAsType(source, R.id.ring_sure, "field 'ringSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ringContent = null;
    target.ringCancel = null;
    target.ringSure = null;

    this.target = null;
  }
}
