/*
 * Connects the layout views of a SettingDakaScoreActivity to its fields and later releases them.
 * The constructor finds eight views under the given root by id and writes each one straight into
 * the matching package-visible field of the activity. unbind nulls the same eight fields and then
 * drops the target, so each binding can be unbound once.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingDakaScoreActivity_ViewBinding<T extends SettingDakaScoreActivity> implements Unbinder {
  /**
   * Held only until unbind; its null value afterwards is what marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public SettingDakaScoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the stated class,
    // and the quoted field name goes into that error message.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgScoreIcon = Utils.findRequiredViewAsType(source, R.id.img_score_icon, "field 'imgScoreIcon'", CircleImageView.class);
    target.btnEditSkillIcon = Utils.findRequiredViewAsType(source, R.id.btn_edit_skill_icon, "field 'btnEditSkillIcon'", RelativeLayout.class);
    target.evScoreName = Utils.findRequiredViewAsType(source, R.id.ev_score_name, "field 'evScoreName'", EditText.class);
    target.tvScoreTpye = Utils.findRequiredViewAsType(source, R.id.tv_score_tpye, "field 'tvScoreTpye'", TextView.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
    target.tvSkillTag = Utils.findRequiredViewAsType(source, R.id.tv_skill_tag, "field 'tvSkillTag'", TextView.class);
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind hits this check and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.imgScoreIcon = null;
    target.btnEditSkillIcon = null;
    target.evScoreName = null;
    target.tvScoreTpye = null;
    target.rvScore = null;
    target.tvSkillTag = null;
    target.tvLesson = null;

    this.target = null;
  }
}
