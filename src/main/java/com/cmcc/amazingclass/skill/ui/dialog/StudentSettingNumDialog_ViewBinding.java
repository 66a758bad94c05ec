/*
 * Copies the six views that StudentSettingNumDialog uses from a root view into its fields, and
 * clears them again on unbind.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class StudentSettingNumDialog_ViewBinding<T extends StudentSettingNumDialog> implements Unbinder {
  protected T target;

  /**
   * Each lookup must find a view of the given type under that id. The quoted field name is only
   * used in the library's error message when the lookup fails.
   */
  @UiThread
  public StudentSettingNumDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.btnReduce = Utils.findRequiredViewAsType(source, R.id.btn_reduce, "field 'btnReduce'", Button.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
    target.cbIsLittle = Utils.findRequiredViewAsType(source, R.id.cb_isLittle, "field 'cbIsLittle'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is set to null at the end of unbind, so a second unbind call throws
    // IllegalStateException here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.btnReduce = null;
    target.tvNum = null;
    target.btnAdd = null;
    target.btnStart = null;
    target.cbIsLittle = null;

    this.target = null;
  }
}
