/*
 * Binds the six views of InprotSkillActivity's layout to its fields and clears them again. The
 * constructor looks up each id in the source view and stores the cast view in the target. unbind
 * nulls the same fields and drops the target, so the constructor and unbind each run once, in that
 * order.
 */
package com.cmcc.amazingclass.skill.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class InprotSkillActivity_ViewBinding<T extends InprotSkillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public InprotSkillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is missing
    // from source or the view has a different type.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSkillList = Utils.findRequiredViewAsType(source, R.id.rv_skill_list, "field 'rvSkillList'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.swicthAddModel = Utils.findRequiredViewAsType(source, R.id.swicth_add_model, "field 'swicthAddModel'", CheckBox.class);
    target.cvAll = Utils.findRequiredViewAsType(source, R.id.cv_all, "field 'cvAll'", CheckBox.class);
    target.tvInport = Utils.findRequiredViewAsType(source, R.id.tv_inport, "field 'tvInport'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvSkillList = null;
    target.tvHint = null;
    target.swicthAddModel = null;
    target.cvAll = null;
    target.tvInport = null;

    this.target = null;
  }
}
