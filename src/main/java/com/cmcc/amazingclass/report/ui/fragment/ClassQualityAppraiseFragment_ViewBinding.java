/*
 * Binds the fragment's layout views to its fields, and releases them later. The constructor looks
 * up each view by id with Butter Knife's findRequiredViewAsType, which throws if a view is absent
 * or has the wrong type, so the layout must hold all seven ids. unbind then nulls those fields and
 * the stored target, so each binding can be released only once.
 */
package com.cmcc.amazingclass.report.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ClassQualityAppraiseFragment_ViewBinding<T extends ClassQualityAppraiseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassQualityAppraiseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvQualityList = Utils.findRequiredViewAsType(source, R.id.rv_quality_list, "field 'rvQualityList'", RecyclerView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    target.checkLn = Utils.findRequiredViewAsType(source, R.id.check_ln, "field 'checkLn'", LinearLayout.class);
    target.setStudent = Utils.findRequiredViewAsType(source, R.id.set_student, "field 'setStudent'", Button.class);
    target.bottomCheckLn = Utils.findRequiredViewAsType(source, R.id.bottom_check_ln, "field 'bottomCheckLn'", LinearLayout.class);
    target.rvQualityTypeTv = Utils.findRequiredViewAsType(source, R.id.rv_quality_type_tv, "field 'rvQualityTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and fails here, because there are no fields
    // left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvQualityList = null;
    target.checkBox = null;
    target.checkText = null;
    target.checkLn = null;
    target.setStudent = null;
    target.bottomCheckLn = null;
    target.rvQualityTypeTv = null;

    // Dropping the reference lets the fragment be collected and marks this binding as spent.
    this.target = null;
  }
}
