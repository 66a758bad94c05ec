/*
 * Binds five views of a CreateStudentActivity layout to the activity's fields, and clears them
 * again through the Unbinder contract. The constructor must run on the UI thread before the
 * activity reads those fields. unbind can run only once, because it drops the target reference and
 * a second call throws.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class CreateStudentActivity_ViewBinding<T extends CreateStudentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreateStudentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent or the view
    // has a different type. A layout mismatch therefore fails at bind time instead of leaving a
    // null field.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", EditText.class);
    target.addLn = Utils.findRequiredViewAsType(source, R.id.add_ln, "field 'addLn'", LinearLayout.class);
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so throwing here makes a double release visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvStudentName = null;
    target.addLn = null;
    target.tvStudentNum = null;
    target.rvStudentList = null;

    // Dropping the target marks this binding as spent and lets the activity be freed.
    this.target = null;
  }
}
