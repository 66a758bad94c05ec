/*
 * Binds the twelve annotated view fields of CreateSkillActivity to views found by ID under a
 * source view, and clears them again on unbind. The constructor must run before the activity
 * touches any of those fields. unbind drops both the field references and the binding's hold on
 * the activity, and may be called only once.
 */
package com.cmcc.amazingclass.skill.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateSkillActivity_ViewBinding<T extends CreateSkillActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; null once unbound.
   */
  protected T target;

  @UiThread
  public CreateSkillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing or the view has
    // another type, so layout and field declarations must stay in step.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgScoreIcon = Utils.findRequiredViewAsType(source, R.id.img_score_icon, "field 'imgScoreIcon'", CircleImageView.class);
    target.btnEditSkillIcon = Utils.findRequiredViewAsType(source, R.id.btn_edit_skill_icon, "field 'btnEditSkillIcon'", RelativeLayout.class);
    target.evScoreName = Utils.findRequiredViewAsType(source, R.id.ev_score_name, "field 'evScoreName'", EditText.class);
    target.tvScoreTpye = Utils.findRequiredViewAsType(source, R.id.tv_score_tpye, "field 'tvScoreTpye'", TextView.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvSkillTag = Utils.findRequiredViewAsType(source, R.id.tv_skill_tag, "field 'tvSkillTag'", TextView.class);
    target.tvSkillGroup = Utils.findRequiredViewAsType(source, R.id.tv_skill_group, "field 'tvSkillGroup'", TextView.class);
    target.cbIsSyncClass = Utils.findRequiredViewAsType(source, R.id.cb_is_sync_class, "field 'cbIsSyncClass'", CheckBox.class);
    target.cbIsSyncSubject = Utils.findRequiredViewAsType(source, R.id.cb_is_sync_subject, "field 'cbIsSyncSubject'", CheckBox.class);
    target.tvSyncHint = Utils.findRequiredViewAsType(source, R.id.tv_sync_hint, "field 'tvSyncHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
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
    target.cbIsSyncClass = null;
    target.cbIsSyncSubject = null;
    target.tvSyncHint = null;

    // Clearing target is what marks the binding as released.
    this.target = null;
  }
}
