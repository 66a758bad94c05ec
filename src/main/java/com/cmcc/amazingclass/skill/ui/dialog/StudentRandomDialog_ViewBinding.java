/*
 * Connects StudentRandomDialog's avatar and name fields to their views by id. unbind sets both
 * back to null, after which the dialog's tick handler sees a null name view and returns early.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentRandomDialog_ViewBinding<T extends StudentRandomDialog> implements Unbinder {
  protected T target;

  @UiThread
  public StudentRandomDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.imgStudentHead = Utils.findRequiredViewAsType(source, R.id.img_student_head, "field 'imgStudentHead'", CircleImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgStudentHead = null;
    target.tvStudentName = null;

    this.target = null;
  }
}
