/*
 * Connects the RecyclerView and IndexBar fields of ClassStudentFragment to views in the given
 * layout, and clears them in unbind. Each lookup throws if the id is missing or the view has a
 * different type. unbind drops the target, so unbinding twice throws IllegalStateException.
 */
package com.cmcc.amazingclass.classes.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.IndexBar;

public class ClassStudentFragment_ViewBinding<T extends ClassStudentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassStudentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    target.shareAddContactSidebar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'shareAddContactSidebar'", IndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvStudentList = null;
    target.shareAddContactSidebar = null;

    this.target = null;
  }
}
