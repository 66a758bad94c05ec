/*
 * Binds the status bar, the group list and the grade button of a GroupMultipleActivity to its
 * fields in the constructor, and clears them in unbind. Binding must happen before the activity
 * reads those fields, and unbind can run only once.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class GroupMultipleActivity_ViewBinding<T extends GroupMultipleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupMultipleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    // Throws at bind time if the layout lacks rv_group_list or if that view is not a RecyclerView.
    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'rvGroupList'", RecyclerView.class);
    target.btnGrade = Utils.findRequiredViewAsType(source, R.id.btn_grade, "field 'btnGrade'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvGroupList = null;
    target.btnGrade = null;

    this.target = null;
  }
}
