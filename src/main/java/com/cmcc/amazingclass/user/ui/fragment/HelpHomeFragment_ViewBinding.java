/*
 * Finds the four views that HelpHomeFragment marks with @BindView in the inflated layout and
 * assigns them to its fields, then clears those fields again on unbind.
 */
package com.cmcc.amazingclass.user.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.youth.banner.Banner;

public class HelpHomeFragment_ViewBinding<T extends HelpHomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HelpHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails with an exception if the id is missing from the layout or the view has a
    // different type.
    target.btnStartSearch = Utils.findRequiredViewAsType(source, R.id.btn_start_search, "field 'btnStartSearch'", LinearLayout.class);
    target.bannerHelp = Utils.findRequiredViewAsType(source, R.id.banner_help, "field 'bannerHelp'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelp'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnStartSearch = null;
    target.bannerHelp = null;
    target.tvTitle = null;
    target.rvHelp = null;

    // Dropping the reference releases the fragment and marks this binding as already used.
    this.target = null;
  }
}
