/*
 * Butter Knife binding for the like list fragment. The constructor finds the RecyclerView with id
 * rv_upgive_list and stores it in rvUpgiveList, failing if that view is absent. unbind clears that
 * field and the target.
 */
package com.cmcc.amazingclass.album.ui.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class UpGiveFragment_ViewBinding<T extends UpGiveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UpGiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvUpgiveList = Utils.findRequiredViewAsType(source, R.id.rv_upgive_list, "field 'rvUpgiveList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvUpgiveList = null;

    this.target = null;
  }
}
