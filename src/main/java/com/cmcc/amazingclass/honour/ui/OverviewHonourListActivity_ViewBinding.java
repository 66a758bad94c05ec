/*
 * Connects the list screen's seven annotated fields to views in its inflated layout, and
 * disconnects them. The constructor looks up each view by id as a required view of the declared
 * type and stores it on the target. unbind nulls every field and then the target reference.
 */
package com.cmcc.amazingclass.honour.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OverviewHonourListActivity_ViewBinding<T extends OverviewHonourListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OverviewHonourListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.cboxYear = Utils.findRequiredViewAsType(source, R.id.cbox_year, "field 'cboxYear'", CheckBox.class);
    target.cboxType = Utils.findRequiredViewAsType(source, R.id.cbox_type, "field 'cboxType'", CheckBox.class);
    target.cboxLevel = Utils.findRequiredViewAsType(source, R.id.cbox_level, "field 'cboxLevel'", CheckBox.class);
    target.tvHonourNum = Utils.findRequiredViewAsType(source, R.id.tv_honour_num, "field 'tvHonourNum'", TextView.class);
    target.rvHonourList = Utils.findRequiredViewAsType(source, R.id.rv_honour_list, "field 'rvHonourList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.cboxYear = null;
    target.cboxType = null;
    target.cboxLevel = null;
    target.tvHonourNum = null;
    target.rvHonourList = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
