/*
 * Binds the honour detail screen's nine views to the activity's fields: the status bar, approve
 * and refuse buttons, three state panels, and the delete and edit buttons with their panel. Each
 * lookup fails if its view is missing or has the wrong type. unbind sets all of them back to null.
 */
package com.cmcc.amazingclass.honour.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class TeacherHonourDetailActivity_ViewBinding<T extends TeacherHonourDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherHonourDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.btnAgreeVerify = Utils.findRequiredViewAsType(source, R.id.btn_agree_verify, "field 'btnAgreeVerify'", TextView.class);
    target.btnRefuseVerify = Utils.findRequiredViewAsType(source, R.id.btn_refuse_verify, "field 'btnRefuseVerify'", TextView.class);
    target.llUnverify = Utils.findRequiredViewAsType(source, R.id.ll_unverify, "field 'llUnverify'", LinearLayout.class);
    target.llVerifySuccess = Utils.findRequiredViewAsType(source, R.id.ll_verify_success, "field 'llVerifySuccess'", LinearLayout.class);
    target.llVerifyFail = Utils.findRequiredViewAsType(source, R.id.ll_verify_fail, "field 'llVerifyFail'", LinearLayout.class);
    target.btnHonourDelete = Utils.findRequiredViewAsType(source, R.id.btn_honour_delete, "field 'btnHonourDelete'", TextView.class);
    target.btnHonourEdit = Utils.findRequiredViewAsType(source, R.id.btn_honour_edit, "field 'btnHonourEdit'", TextView.class);
    target.llMyHonour = Utils.findRequiredViewAsType(source, R.id.ll_my_honour, "field 'llMyHonour'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here; a view added to the constructor must
    // also be cleared here.
    target.statusBarShadow = null;
    target.btnAgreeVerify = null;
    target.btnRefuseVerify = null;
    target.llUnverify = null;
    target.llVerifySuccess = null;
    target.llVerifyFail = null;
    target.btnHonourDelete = null;
    target.btnHonourEdit = null;
    target.llMyHonour = null;

    // Cleared last so the null check above catches any repeated unbind.
    this.target = null;
  }
}
