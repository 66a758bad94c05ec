/*
 * Connects eight views of an EditStudentActivity layout to its fields: the status bar, the
 * circular avatar, the name and number editors, the save and delete buttons, and two hint labels.
 * The constructor binds all of them on the UI thread before the activity uses them. unbind nulls
 * each field and the target so the views can be freed, and it refuses a second call.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditStudentActivity_ViewBinding<T extends EditStudentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditStudentActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can reach the same fields later.
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    // Looked up as CircleImageView, so the layout element must be of that type or a subclass.
    target.imgStudentHead = Utils.findRequiredViewAsType(source, R.id.img_student_head, "field 'imgStudentHead'", CircleImageView.class);
    target.etStudentName = Utils.findRequiredViewAsType(source, R.id.et_student_name, "field 'etStudentName'", EditText.class);
    target.etStudentNumber = Utils.findRequiredViewAsType(source, R.id.et_student_number, "field 'etStudentNumber'", EditText.class);
    target.btnSace = Utils.findRequiredViewAsType(source, R.id.btn_sace, "field 'btnSace'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    // Both hint labels are required even though the activity only toggles their visibility.
    target.nameExist = Utils.findRequiredViewAsType(source, R.id.name_exist, "field 'nameExist'", TextView.class);
    target.numberExist = Utils.findRequiredViewAsType(source, R.id.number_exist, "field 'numberExist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; throwing makes a double unbind
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.imgStudentHead = null;
    target.etStudentName = null;
    target.etStudentNumber = null;
    target.btnSace = null;
    target.btnDelete = null;
    target.nameExist = null;
    target.numberExist = null;

    // Clearing the reference marks this binding as spent.
    this.target = null;
  }
}
