/*
 * Puts ChildListActivity's status bar and child list into its fields from a root view, and clears
 * them in unbind. A missing or wrongly typed view makes the constructor throw. A second unbind
 * throws because the target is already gone.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ChildListActivity_ViewBinding<T extends ChildListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChildListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvChildList = Utils.findRequiredViewAsType(source, R.id.rv_child_list, "field 'rvChildList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvChildList = null;

    // Releasing the activity reference lets it be freed once its views are detached.
    this.target = null;
  }
}
