/*
 * Wires eight views of the share dialog's layout into the dialog's fields and clears them again:
 * the title, the close icon, the editor, the visibility radio group with its three buttons, and
 * the submit button. unbind() nulls each field and the stored target. A second call to unbind()
 * therefore throws instead of clearing twice.
 */
package com.cmcc.amazingclass.work.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ShareToClassDyDialog_ViewBinding<T extends ShareToClassDyDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ShareToClassDyDialog_ViewBinding(final T target, View source) {
    this.target = target;
    // Each view is looked up by id under source and cast to the field's type. A missing id or a
    // different view class throws at once with the field's name, so the layout must supply all
    // eight views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.shareEdit = Utils.findRequiredViewAsType(source, R.id.share_edit, "field 'shareEdit'", EditText.class);
    target.classRg = Utils.findRequiredViewAsType(source, R.id.class_rg, "field 'classRg'", RadioGroup.class);
    target.classAllParentTeacher = Utils.findRequiredViewAsType(source, R.id.class_all_parent_teacher, "field 'classAllParentTeacher'", RadioButton.class);
    target.classAllParent = Utils.findRequiredViewAsType(source, R.id.class_all_parent, "field 'classAllParent'", RadioButton.class);
    target.classMyself = Utils.findRequiredViewAsType(source, R.id.class_myself, "field 'classMyself'", RadioButton.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.close = null;
    target.shareEdit = null;
    target.classRg = null;
    target.classAllParentTeacher = null;
    target.classAllParent = null;
    target.classMyself = null;
    target.submit = null;
    this.target = null;
  }
}
