/*
 * Binds the refresh layout and the list of a SchoolVerifyFragment. The constructor finds each view
 * by id in the source view and stores it in the fragment's field. unbind clears those fields and
 * the held target, and throws if it is called a second time.
 */
package com.cmcc.amazingclass.message.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SchoolVerifyFragment_ViewBinding<T extends SchoolVerifyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolVerifyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The field rvSverifyMsg is bound from rv_data_list, the same id ClassVerifyFragment uses for
    // its list; the error text quotes the field name, not the id.
    target.rvSverifyMsg = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvSverifyMsg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null last, a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.rvSverifyMsg = null;

    this.target = null;
  }
}
