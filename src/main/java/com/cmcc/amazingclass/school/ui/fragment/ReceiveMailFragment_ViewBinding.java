package com.cmcc.amazingclass.school.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiveMailFragment_ViewBinding<T extends ReceiveMailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReceiveMailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
