package com.cmcc.amazingclass.skill.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class SkillDialogSubjectListFragment_ViewBinding<T extends SkillDialogSubjectListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SkillDialogSubjectListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSubjectList = null;

    this.target = null;
  }
}
