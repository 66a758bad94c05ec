/*
 * Connects the three view fields of GroupSkillDialog to views found by id in the inflated layout.
 * unbind sets those fields back to null.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class GroupSkillDialog_ViewBinding<T extends GroupSkillDialog> implements Unbinder {
  protected T target;

  @UiThread
  public GroupSkillDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or if the view has another type, and the
    // error message names the field.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.cbCurrentSubject = Utils.findRequiredViewAsType(source, R.id.cb_current_subject, "field 'cbCurrentSubject'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.tvTitle = null;
    target.cbCurrentSubject = null;

    this.target = null;
  }
}
