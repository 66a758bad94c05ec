/*
 * Binds SelectSkillTagActivity's status bar and its two tag lists to their fields, and unbind
 * clears those fields and the target.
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

public class SelectSkillTagActivity_ViewBinding<T extends SelectSkillTagActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectSkillTagActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    // The chosen-tag list is found under rv_select_tab_list and stored in rvTabList. A missing id
    // or wrong view type throws with the quoted description.
    target.rvTabList = Utils.findRequiredViewAsType(source, R.id.rv_select_tab_list, "field 'rvTabList'", RecyclerView.class);
    target.rvSchoolTagList = Utils.findRequiredViewAsType(source, R.id.rv_school_tag_list, "field 'rvSchoolTagList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvTabList = null;
    target.rvSchoolTagList = null;

    this.target = null;
  }
}
