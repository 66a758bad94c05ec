/*
 * Binds the six view fields of NearbySchoolActivity to views found by id under a source view, and
 * clears them again. The constructor uses findRequiredViewAsType for each id; it throws when a
 * view is missing or has the wrong type, and its message names the field. unbind nulls every field
 * and then the target, so bindings can be released only once.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearbySchoolActivity_ViewBinding<T extends NearbySchoolActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NearbySchoolActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fields are assigned in order, so a failed lookup leaves the later fields unassigned.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'tvSearchResult'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", LinearLayout.class);
    target.rvSchools = Utils.findRequiredViewAsType(source, R.id.rv_schools, "field 'rvSchools'", RecyclerView.class);
    target.btnStartCreate = Utils.findRequiredViewAsType(source, R.id.btn_start_create, "field 'btnStartCreate'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvSearchResult = null;
    target.btnSearch = null;
    target.rvSchools = null;
    target.btnStartCreate = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
