/*
 * Binds the four view fields of a SearchSchoolActivity to views found under a root view, and
 * clears them again. The constructor looks up each id as a required view of the expected type, so
 * a missing or mistyped view fails at bind time rather than later. unbind nulls every field and
 * drops the target.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.ClearableEditText;
import com.cmcc.amazingclass.common.widget.staatus_bar.LoginStatusBar;

public class SearchSchoolActivity_ViewBinding<T extends SearchSchoolActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchSchoolActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", LoginStatusBar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
    target.rvSchools = Utils.findRequiredViewAsType(source, R.id.rv_schools, "field 'rvSchools'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks this binding as already unbound, so a second unbind call throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBar = null;
    target.btnBack = null;
    target.etSearch = null;
    target.rvSchools = null;

    this.target = null;
  }
}
