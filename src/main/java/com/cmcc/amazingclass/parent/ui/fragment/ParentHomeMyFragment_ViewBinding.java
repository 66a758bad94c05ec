/*
 * Connects ParentHomeMyFragment's seven view fields to the views in its inflated layout and clears
 * them on unbind. The constructor must run before the fragment reads any field, and unbind may run
 * only once per binding.
 */
package com.cmcc.amazingclass.parent.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ParentHomeMyFragment_ViewBinding<T extends ParentHomeMyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ParentHomeMyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the field's type; Butter Knife throws
    // with the quoted field name if a view is missing, so a layout lacking any of these ids fails
    // at bind time rather than later.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvUserIdentity = Utils.findRequiredViewAsType(source, R.id.tv_user_identity, "field 'tvUserIdentity'", TextView.class);
    target.btnUserInfo = Utils.findRequiredViewAsType(source, R.id.btn_user_info, "field 'btnUserInfo'", LinearLayout.class);
    target.btnMyChild = Utils.findRequiredViewAsType(source, R.id.btn_my_child, "field 'btnMyChild'", TextView.class);
    target.btnCourse = Utils.findRequiredViewAsType(source, R.id.btn_course, "field 'btnCourse'", TextView.class);
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", TextView.class);
    target.btnAbout = Utils.findRequiredViewAsType(source, R.id.btn_about, "field 'btnAbout'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field keeps the fragment from holding views that are no longer in use; the
    // fragment must not touch these fields after this point.
    target.statusBarShadow = null;
    target.tvUserIdentity = null;
    target.btnUserInfo = null;
    target.btnMyChild = null;
    target.btnCourse = null;
    target.btnSetting = null;
    target.btnAbout = null;

    this.target = null;
  }
}
