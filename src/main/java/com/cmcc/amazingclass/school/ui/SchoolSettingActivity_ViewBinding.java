/*
 * Binds the six view fields of SchoolSettingActivity from a root view and clears them again. The
 * constructor finds each id with findRequiredViewAsType, which fails if the view is missing or has
 * the wrong type. unbind sets every field to null, so the activity no longer holds its views.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SchoolSettingActivity_ViewBinding<T extends SchoolSettingActivity> implements Unbinder {
  /**
   * Non-null between the constructor and unbind; once cleared, it marks the binding as already
   * released.
   */
  protected T target;

  @UiThread
  public SchoolSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvSchoolSubject = Utils.findRequiredViewAsType(source, R.id.tv_school_subject, "field 'tvSchoolSubject'", TextView.class);
    target.btnExitSchool = Utils.findRequiredViewAsType(source, R.id.btn_exit_school, "field 'btnExitSchool'", Button.class);
    target.imgGuidePush = Utils.findRequiredViewAsType(source, R.id.img_guide_push, "field 'imgGuidePush'", ImageView.class);
    target.btnScorePushed = Utils.findRequiredViewAsType(source, R.id.btn_score_pushed, "field 'btnScorePushed'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvSchoolName = null;
    target.tvSchoolSubject = null;
    target.btnExitSchool = null;
    target.imgGuidePush = null;
    target.btnScorePushed = null;

    // target is cleared last, after the fields, so the null check above catches any repeat call.
    this.target = null;
  }
}
