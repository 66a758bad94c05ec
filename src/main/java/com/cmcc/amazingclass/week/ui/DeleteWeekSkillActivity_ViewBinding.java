/*
 * Binds and releases the deletion screen's toolbar and list. The constructor fails immediately if
 * either view is missing or has the wrong type, and unbind clears both fields and may run only
 * once.
 */
package com.cmcc.amazingclass.week.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class DeleteWeekSkillActivity_ViewBinding<T extends DeleteWeekSkillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeleteWeekSkillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSkillList = Utils.findRequiredViewAsType(source, R.id.rv_skill_list, "field 'rvSkillList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.statusBarShadow = null;
    target.rvSkillList = null;

    this.target = null;
  }
}
