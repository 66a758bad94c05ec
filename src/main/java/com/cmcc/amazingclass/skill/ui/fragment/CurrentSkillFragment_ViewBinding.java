package com.cmcc.amazingclass.skill.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class CurrentSkillFragment_ViewBinding<T extends CurrentSkillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CurrentSkillFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvSkillList = Utils.findRequiredViewAsType(source, R.id.rv_skill_list, "field 'rvSkillList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSkillList = null;

    this.target = null;
  }
}
