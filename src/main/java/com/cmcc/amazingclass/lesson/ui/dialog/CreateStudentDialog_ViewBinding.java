/*
 * Binds the six views CreateStudentDialog uses, two inputs, two warning labels and two buttons, by
 * id for ButterKnife, and releases them on unbind. Each lookup throws if its view is missing or
 * not of the declared type, naming the field in the message. The binding is single use: unbind
 * nulls every field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class CreateStudentDialog_ViewBinding<T extends CreateStudentDialog> implements Unbinder {
  protected T target;

  @UiThread
  public CreateStudentDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.nameExist = Utils.findRequiredViewAsType(source, R.id.name_exist, "field 'nameExist'", TextView.class);
    target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_number, "field 'editNumber'", EditText.class);
    target.numberExist = Utils.findRequiredViewAsType(source, R.id.number_exist, "field 'numberExist'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editName = null;
    target.nameExist = null;
    target.editNumber = null;
    target.numberExist = null;
    target.cancel = null;
    target.sure = null;

    this.target = null;
  }
}
