/*
 * Connects the title bar, the student grid and the send button of StudentRandomResultDialog to
 * views in its layout by id. unbind sets those fields and its own target back to null.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class StudentRandomResultDialog_ViewBinding<T extends StudentRandomResultDialog> implements Unbinder {
  protected T target;

  @UiThread
  public StudentRandomResultDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    // The view under this id must be a RecyclerView, or the lookup throws.
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.tv_student_list, "field 'rvStudentList'", RecyclerView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvStudentList = null;
    target.btnSend = null;

    this.target = null;
  }
}
