/*
 * Binds GroupSkillListFragment's tab, skill list and more-model bar fields to their views. The
 * constructor looks each one up by id through Utils.findRequiredViewAsType and assigns it. unbind
 * nulls the same three fields and then drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.cmcc.amazingclass.skill.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class GroupSkillListFragment_ViewBinding<T extends GroupSkillListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GroupSkillListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.rvSkillList = Utils.findRequiredViewAsType(source, R.id.rv_skill_list, "field 'rvSkillList'", RecyclerView.class);
    target.tbMoreModel = Utils.findRequiredViewAsType(source, R.id.tb_more_model, "field 'tbMoreModel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.rvSkillList = null;
    target.tbMoreModel = null;

    this.target = null;
  }
}
