/*
 * Binds the parents RecyclerView of CheckWorkFragment from the layout and clears it on unbind. The
 * target is held only from construction to the first unbind, and a second unbind throws.
 */
package com.cmcc.amazingclass.work.ui.fragment.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class CheckWorkFragment_ViewBinding<T extends CheckWorkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CheckWorkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception if rv_parents is absent or not a RecyclerView.
    target.rvParents = Utils.findRequiredViewAsType(source, R.id.rv_parents, "field 'rvParents'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvParents = null;

    this.target = null;
  }
}
