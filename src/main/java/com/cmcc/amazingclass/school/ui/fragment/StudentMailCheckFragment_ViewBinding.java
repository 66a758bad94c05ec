package com.cmcc.amazingclass.school.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class StudentMailCheckFragment_ViewBinding<T extends StudentMailCheckFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StudentMailCheckFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvClassList = null;

    this.target = null;
  }
}
