/*
 * Attaches the four views of ClassSelectActivity's layout (toolbar wrapper, list, Next button and
 * refresh layout) to its fields, and detaches them on unbind. Each lookup requires the id to exist
 * with the field's view type; otherwise the constructor throws, naming the quoted field in the
 * message.
 */
package com.cmcc.amazingclass.classes.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassSelectActivity_ViewBinding<T extends ClassSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat unbind fails the check above, because the target is nulled before the fields are
    // cleared.
    this.target = null;

    target.statusBarShadow = null;
    target.rvClassList = null;
    target.btnNext = null;
    target.mSmartRefreshLayout = null;
  }
}
