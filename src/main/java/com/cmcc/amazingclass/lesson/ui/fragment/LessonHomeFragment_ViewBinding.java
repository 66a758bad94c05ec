/*
 * Connects LessonHomeFragment's eight @BindView fields to views in the inflated layout and later
 * disconnects them. The constructor looks up each id in source, casts it to the field's type and
 * assigns it to the target; unbind sets the same fields and the stored target to null.
 */
package com.cmcc.amazingclass.lesson.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class LessonHomeFragment_ViewBinding<T extends LessonHomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LessonHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view of another type fails during binding, not later
    // when the field is used.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBar'", MainStatusBar.class);
    target.cbViewModel = Utils.findRequiredViewAsType(source, R.id.cb_view_model, "field 'cbViewModel'", CheckBox.class);
    target.cbSrotModel = Utils.findRequiredViewAsType(source, R.id.cb_srot_model, "field 'cbSrotModel'", TextView.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.btnRandomScore = Utils.findRequiredViewAsType(source, R.id.btn_random_score, "field 'btnRandomScore'", TextView.class);
    target.btnMultipleSelection = Utils.findRequiredViewAsType(source, R.id.btn_multiple_selection, "field 'btnMultipleSelection'", TextView.class);
    target.rbSwitchStudent = Utils.findRequiredViewAsType(source, R.id.rb_switch_student, "field 'rbSwitchStudent'", RadioButton.class);
    target.rbSwitchGroup = Utils.findRequiredViewAsType(source, R.id.rb_switch_group, "field 'rbSwitchGroup'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because the target is cleared at the end of unbind, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBar = null;
    target.cbViewModel = null;
    target.cbSrotModel = null;
    target.rgTab = null;
    target.btnRandomScore = null;
    target.btnMultipleSelection = null;
    target.rbSwitchStudent = null;
    target.rbSwitchGroup = null;

    this.target = null;
  }
}
