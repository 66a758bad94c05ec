/*
 * Connects a ClassMedalFragmnet to its layout: the constructor finds the medal list RecyclerView
 * in source and stores it in the fragment's rvMedalList, and unbind clears that field and the held
 * target again.
 */
package com.cmcc.amazingclass.report.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ClassMedalFragmnet_ViewBinding<T extends ClassMedalFragmnet> implements Unbinder {
  protected T target;

  @UiThread
  public ClassMedalFragmnet_ViewBinding(T target, View source) {
    this.target = target;

    target.rvMedalList = Utils.findRequiredViewAsType(source, R.id.rv_medal_list, "field 'rvMedalList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMedalList = null;

    this.target = null;
  }
}
