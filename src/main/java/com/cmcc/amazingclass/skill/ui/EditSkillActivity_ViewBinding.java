/*
 * Binds nine views of the edit-skill screen by resource id into the matching fields of an
 * EditSkillActivity, and clears them again. The constructor must run against the inflated content
 * before the activity reads any of those fields. unbind then sets each field it filled back to
 * null and drops the target, so the views can be released, and a second unbind call throws instead
 * of running again.
 */
package com.cmcc.amazingclass.skill.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T lets the same binding serve EditSkillActivity or any subclass; target is non-null from
 * construction until unbind runs.
 */
public class EditSkillActivity_ViewBinding<T extends EditSkillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditSkillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and checks it against the given class; a missing id or a
    // wrong type makes ButterKnife throw with the quoted field description in its message, so the
    // layout must contain all nine ids.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgScoreIcon = Utils.findRequiredViewAsType(source, R.id.img_score_icon, "field 'imgScoreIcon'", CircleImageView.class);
    target.btnEditSkillIcon = Utils.findRequiredViewAsType(source, R.id.btn_edit_skill_icon, "field 'btnEditSkillIcon'", RelativeLayout.class);
    target.evScoreName = Utils.findRequiredViewAsType(source, R.id.ev_score_name, "field 'evScoreName'", EditText.class);
    target.tvScoreTpye = Utils.findRequiredViewAsType(source, R.id.tv_score_tpye, "field 'tvScoreTpye'", TextView.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvSkillTag = Utils.findRequiredViewAsType(source, R.id.tv_skill_tag, "field 'tvSkillTag'", TextView.class);
    target.tvSkillGroup = Utils.findRequiredViewAsType(source, R.id.tv_skill_group, "field 'tvSkillGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target can only mean unbind already ran, so a repeated call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.imgScoreIcon = null;
    target.btnEditSkillIcon = null;
    target.evScoreName = null;
    target.tvScoreTpye = null;
    target.rvScore = null;
    target.btnCommit = null;
    target.tvSkillTag = null;
    target.tvSkillGroup = null;

    // Clearing the target last is what makes the null check above catch the next call.
    this.target = null;
  }
}
