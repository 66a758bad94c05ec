/*
 * Fills SelectMailSendeeDialog's three button fields from source, throwing if an id is missing or
 * a view has the wrong type. It sets no listeners because the dialog wires its own clicks. unbind
 * nulls the fields and the target, and a second call throws.
 */
package com.cmcc.amazingclass.school.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class SelectMailSendeeDialog_ViewBinding<T extends SelectMailSendeeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public SelectMailSendeeDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.btnTeacher = Utils.findRequiredViewAsType(source, R.id.btn_teacher, "field 'btnTeacher'", ImageView.class);
    target.btnStudent = Utils.findRequiredViewAsType(source, R.id.btn_student, "field 'btnStudent'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnTeacher = null;
    target.btnStudent = null;
    target.btnClose = null;

    this.target = null;
  }
}
