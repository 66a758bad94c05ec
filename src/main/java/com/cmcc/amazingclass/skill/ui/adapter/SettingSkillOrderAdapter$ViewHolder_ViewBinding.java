/*
 * Connects a SettingSkillOrderAdapter.ViewHolder to its row views: the constructor finds the icon,
 * score and name views in the inflated row and stores them in the holder's fields, and unbind
 * later clears those fields.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class SettingSkillOrderAdapter$ViewHolder_ViewBinding<T extends SettingSkillOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SettingSkillOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the row or the view has a different
    // type.
    target.imgSkillIcon = Utils.findRequiredViewAsType(source, R.id.img_skill_icon, "field 'imgSkillIcon'", ImageView.class);
    target.tvSkillScore = Utils.findRequiredViewAsType(source, R.id.tv_skill_score, "field 'tvSkillScore'", TextView.class);
    target.tvSkillName = Utils.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tvSkillName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because target is set to null before the holder's fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSkillIcon = null;
    target.tvSkillScore = null;
    target.tvSkillName = null;
  }
}
