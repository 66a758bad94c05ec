/*
 * Butter Knife binding for CreateQuestionActivity: the constructor looks up the six annotated
 * views in source by id and assigns them to the target's fields, and unbind sets those fields back
 * to null. Utils.findRequiredViewAsType fails when a view is missing or of another type, so the
 * layout must contain all six ids.
 */
package com.cmcc.amazingclass.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class CreateQuestionActivity_ViewBinding<T extends CreateQuestionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreateQuestionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.btnSelectClass = Utils.findRequiredViewAsType(source, R.id.btn_select_class, "field 'btnSelectClass'", LinearLayout.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
    target.btnFinishTime = Utils.findRequiredViewAsType(source, R.id.btn_finish_time, "field 'btnFinishTime'", TextView.class);
    target.switchFinishTime = Utils.findRequiredViewAsType(source, R.id.switch_finish_time, "field 'switchFinishTime'", Switch.class);
    target.finishTimeLn = Utils.findRequiredViewAsType(source, R.id.finish_time_ln, "field 'finishTimeLn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.btnSelectClass = null;
    target.rvClassList = null;
    target.btnFinishTime = null;
    target.switchFinishTime = null;
    target.finishTimeLn = null;

    // Dropping the target reference releases the activity and marks this binding as spent.
    this.target = null;
  }
}
