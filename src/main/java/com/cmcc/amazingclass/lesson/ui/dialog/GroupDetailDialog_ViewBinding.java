/*
 * Binds GroupDetailDialog's status bar, student list and score button by id for ButterKnife and
 * releases them on unbind. Each lookup throws if its view is missing or of another type. unbind
 * nulls the three fields and the target, after which another unbind throws IllegalStateException.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class GroupDetailDialog_ViewBinding<T extends GroupDetailDialog> implements Unbinder {
  protected T target;

  @UiThread
  public GroupDetailDialog_ViewBinding(T target, View source) {
    this.target = target;

    // The view must be a MainStatusBar, since the dialog reaches its titleToolBar and
    // titleToolText directly.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.rv_student_list, "field 'rvStudentList'", RecyclerView.class);
    target.btnScore = Utils.findRequiredViewAsType(source, R.id.btn_score, "field 'btnScore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvStudentList = null;
    target.btnScore = null;

    this.target = null;
  }
}
