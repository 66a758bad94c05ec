/*
 * Binds three views of a DeleteSkillNewActivity into its fields by id: the status bar, the
 * expandable group list and the flat skill list. unbind clears them and the target, and calling it
 * a second time throws IllegalStateException.
 */
package com.cmcc.amazingclass.skill.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.CustomExpandableListView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class DeleteSkillNewActivity_ViewBinding<T extends DeleteSkillNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeleteSkillNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source or the view is of another type, naming
    // the field in the error.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSkillGroup = Utils.findRequiredViewAsType(source, R.id.rv_skill_group, "field 'rvSkillGroup'", CustomExpandableListView.class);
    target.rvSkillList = Utils.findRequiredViewAsType(source, R.id.rv_skill_list, "field 'rvSkillList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvSkillGroup = null;
    target.rvSkillList = null;

    this.target = null;
  }
}
