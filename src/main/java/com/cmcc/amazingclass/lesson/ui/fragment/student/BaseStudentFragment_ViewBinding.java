/*
 * Looks up the student RecyclerView under source and stores it in BaseStudentFragment's
 * rvStudentList field. unbind sets that field and the held target to null.
 */
package com.cmcc.amazingclass.lesson.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class BaseStudentFragment_ViewBinding<T extends BaseStudentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseStudentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException when rv_student_list is missing or is not a RecyclerView.
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvStudentList = null;

    this.target = null;
  }
}
