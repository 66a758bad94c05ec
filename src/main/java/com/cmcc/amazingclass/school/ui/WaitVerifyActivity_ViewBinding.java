/*
 * Binds WaitVerifyActivity's annotated view fields. The constructor looks up each resource id in
 * the source view and assigns the matching field on the target. unbind sets those fields back to
 * null and drops the target, so binding and unbinding form a one-time pair.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class WaitVerifyActivity_ViewBinding<T extends WaitVerifyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WaitVerifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and the
    // field name string is used in that error message.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.cbSwitchInfo = Utils.findRequiredViewAsType(source, R.id.cb_switch_info, "field 'cbSwitchInfo'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.btnReapply = Utils.findRequiredViewAsType(source, R.id.btn_reapply, "field 'btnReapply'", TextView.class);
    target.rvTeachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rvTeachers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.cbSwitchInfo = null;
    target.tvName = null;
    target.llInfo = null;
    target.btnReapply = null;
    target.rvTeachers = null;

    this.target = null;
  }
}
