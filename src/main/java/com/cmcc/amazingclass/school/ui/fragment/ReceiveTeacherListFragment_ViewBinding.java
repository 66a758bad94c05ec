package com.cmcc.amazingclass.school.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ReceiveTeacherListFragment_ViewBinding<T extends ReceiveTeacherListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReceiveTeacherListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvDataList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvDataList = null;

    this.target = null;
  }
}
