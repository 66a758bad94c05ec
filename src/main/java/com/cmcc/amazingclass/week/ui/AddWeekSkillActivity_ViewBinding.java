/*
 * Binds and releases the activity's views. The constructor looks up each id in the given root view
 * and assigns the matching field of the target, failing immediately if any view is missing or has
 * the wrong type. unbind sets those fields back to null and can succeed only once.
 */
package com.cmcc.amazingclass.week.ui;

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

public class AddWeekSkillActivity_ViewBinding<T extends AddWeekSkillActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public AddWeekSkillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or not of the given class; the quoted
    // field name goes into that error message.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgScoreIcon = Utils.findRequiredViewAsType(source, R.id.img_score_icon, "field 'imgScoreIcon'", CircleImageView.class);
    target.btnEditSkillIcon = Utils.findRequiredViewAsType(source, R.id.btn_edit_skill_icon, "field 'btnEditSkillIcon'", RelativeLayout.class);
    target.evScoreName = Utils.findRequiredViewAsType(source, R.id.ev_score_name, "field 'evScoreName'", EditText.class);
    target.tvScoreTpye = Utils.findRequiredViewAsType(source, R.id.tv_score_tpye, "field 'tvScoreTpye'", TextView.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.statusBarShadow = null;
    target.imgScoreIcon = null;
    target.btnEditSkillIcon = null;
    target.evScoreName = null;
    target.tvScoreTpye = null;
    target.rvScore = null;
    target.btnCommit = null;

    // Dropping the target lets the activity be collected and arms the check above.
    this.target = null;
  }
}
