/*
 * Butter Knife binding for the class teacher list fragment. The constructor finds the RecyclerView
 * with id rv_data_list and stores it in rvDataList, failing if that view is absent. unbind clears
 * that field and the target.
 */
package com.cmcc.amazingclass.classes.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ClassTeacherListFragment_ViewBinding<T extends ClassTeacherListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassTeacherListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvDataList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDataList = null;

    this.target = null;
  }
}
