/*
 * Fills EditWeekSkillActivity's six view fields by looking up each id in the source view with a
 * required type check, and unbind clears them again. The activity's view fields hold values only
 * after the constructor has run. unbind works once; a second call finds target null and throws.
 */
package com.cmcc.amazingclass.week.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditWeekSkillActivity_ViewBinding<T extends EditWeekSkillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditWeekSkillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different class, and the error
    // message names the field.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgScoreIcon = Utils.findRequiredViewAsType(source, R.id.img_score_icon, "field 'imgScoreIcon'", CircleImageView.class);
    target.evScoreName = Utils.findRequiredViewAsType(source, R.id.ev_score_name, "field 'evScoreName'", EditText.class);
    target.tvScoreTpye = Utils.findRequiredViewAsType(source, R.id.tv_score_tpye, "field 'tvScoreTpye'", TextView.class);
    target.rvScore = Utils.findRequiredViewAsType(source, R.id.rv_score, "field 'rvScore'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, because the target was set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.imgScoreIcon = null;
    target.evScoreName = null;
    target.tvScoreTpye = null;
    target.rvScore = null;
    target.btnCommit = null;

    // Dropping the reference marks these bindings as cleared.
    this.target = null;
  }
}
