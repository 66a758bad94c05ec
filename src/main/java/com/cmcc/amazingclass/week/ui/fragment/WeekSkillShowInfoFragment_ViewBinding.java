/*
 * Looks up the tab and skill grid views of WeekSkillShowInfoFragment by id in the inflated layout
 * and clears them again on unbind. The constructor fails if either id is missing or has the wrong
 * view type. unbind works once only, because a second call throws.
 */
package com.cmcc.amazingclass.week.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class WeekSkillShowInfoFragment_ViewBinding<T extends WeekSkillShowInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WeekSkillShowInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.rvSkillList = Utils.findRequiredViewAsType(source, R.id.rv_skill_list, "field 'rvSkillList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tab = null;
    target.rvSkillList = null;

    this.target = null;
  }
}
