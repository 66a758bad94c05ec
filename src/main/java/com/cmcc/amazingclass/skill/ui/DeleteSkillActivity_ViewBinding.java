/*
 * Binds the status bar and the skill RecyclerView of a DeleteSkillActivity into its fields by id.
 * unbind nulls those fields and the target, so a second unbind throws IllegalStateException.
 */
package com.cmcc.amazingclass.skill.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class DeleteSkillActivity_ViewBinding<T extends DeleteSkillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeleteSkillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSkillList = Utils.findRequiredViewAsType(source, R.id.rv_skill_list, "field 'rvSkillList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvSkillList = null;

    this.target = null;
  }
}
