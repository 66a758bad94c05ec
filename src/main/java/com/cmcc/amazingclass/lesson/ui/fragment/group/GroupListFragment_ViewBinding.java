/*
 * Binds GroupListFragment's single RecyclerView from rv_group_list at construction, and clears it
 * together with the target when unbind is called.
 */
package com.cmcc.amazingclass.lesson.ui.fragment.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class GroupListFragment_ViewBinding<T extends GroupListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GroupListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'rvGroupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target becomes null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGroupList = null;

    this.target = null;
  }
}
