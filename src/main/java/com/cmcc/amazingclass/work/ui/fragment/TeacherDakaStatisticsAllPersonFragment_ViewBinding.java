/*
 * Wires the RecyclerView and the SmartRefreshLayout of TeacherDakaStatisticsAllPersonFragment from
 * its layout into the fragment; unbind nulls both fields and drops the target.
 */
package com.cmcc.amazingclass.work.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherDakaStatisticsAllPersonFragment_ViewBinding<T extends TeacherDakaStatisticsAllPersonFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherDakaStatisticsAllPersonFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view's class does not match.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind after the bindings were cleared throws IllegalStateException rather than
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
