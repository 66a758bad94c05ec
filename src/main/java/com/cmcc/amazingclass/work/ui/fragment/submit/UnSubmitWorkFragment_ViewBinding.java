/*
 * Fills UnSubmitWorkFragment's RecyclerView and remind Button fields by ID from a root view and
 * nulls them again on unbind. Each lookup fails on a missing or mistyped view.
 */
package com.cmcc.amazingclass.work.ui.fragment.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class UnSubmitWorkFragment_ViewBinding<T extends UnSubmitWorkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UnSubmitWorkFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvParents = Utils.findRequiredViewAsType(source, R.id.rv_parents, "field 'rvParents'", RecyclerView.class);
    target.btnRemind = Utils.findRequiredViewAsType(source, R.id.btn_remind, "field 'btnRemind'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvParents = null;
    target.btnRemind = null;

    this.target = null;
  }
}
