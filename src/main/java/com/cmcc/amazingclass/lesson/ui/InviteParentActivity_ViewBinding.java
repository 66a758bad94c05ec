/*
 * Connects InviteParentActivity's annotated view fields to the views in an inflated layout and
 * clears them later. The constructor looks up each id in source and casts it to the field's type,
 * and fails if a required view is missing. unbind sets every field back to null so the activity no
 * longer holds its views.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

/**
 * 邀请家长
 */
public class InviteParentActivity_ViewBinding<T extends InviteParentActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public InviteParentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvCalssCode = Utils.findRequiredViewAsType(source, R.id.tv_calss_code, "field 'tvCalssCode'", TextView.class);
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btnInvite'", TextView.class);
    target.pbInvitePro = Utils.findRequiredViewAsType(source, R.id.pb_invite_pro, "field 'pbInvitePro'", ProgressBar.class);
    target.tvInvitePro = Utils.findRequiredViewAsType(source, R.id.tv_invite_pro, "field 'tvInvitePro'", TextView.class);
    target.rvStudentLists = Utils.findRequiredViewAsType(source, R.id.rv_student_lists, "field 'rvStudentLists'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvCalssCode = null;
    target.btnInvite = null;
    target.pbInvitePro = null;
    target.tvInvitePro = null;
    target.rvStudentLists = null;

    this.target = null;
  }
}
