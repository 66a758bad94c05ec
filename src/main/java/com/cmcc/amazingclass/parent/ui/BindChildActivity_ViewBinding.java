/*
 * Looks up the four views BindChildActivity uses in a given root view and stores them straight
 * into its package-visible fields, then clears them again in unbind. The constructor must run on
 * the UI thread after the layout is in place. unbind can be called only once, because a second
 * call finds the target already cleared and throws.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class BindChildActivity_ViewBinding<T extends BindChildActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindChildActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view is of another
    // class, so the layout must contain all four ids.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvChilds = Utils.findRequiredViewAsType(source, R.id.rv_childs, "field 'rvChilds'", RecyclerView.class);
    target.etSearchChild = Utils.findRequiredViewAsType(source, R.id.et_search_child, "field 'etSearchChild'", EditText.class);
    target.btnBindChild = Utils.findRequiredViewAsType(source, R.id.btn_bind_child, "field 'btnBindChild'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvChilds = null;
    target.etSearchChild = null;
    target.btnBindChild = null;

    this.target = null;
  }
}
