/*
 * Connects the fragment's three view fields to views found by id in its inflated layout and clears
 * them again on unbind. Each lookup uses findRequiredViewAsType, which throws when the id is
 * missing or the view has another class. The exception names the quoted field.
 */
package com.cmcc.amazingclass.work.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherDakaRecordNoHaveFragment_ViewBinding<T extends TeacherDakaRecordNoHaveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherDakaRecordNoHaveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btNotify = Utils.findRequiredViewAsType(source, R.id.bt_notify, "field 'btNotify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.btNotify = null;
  }
}
