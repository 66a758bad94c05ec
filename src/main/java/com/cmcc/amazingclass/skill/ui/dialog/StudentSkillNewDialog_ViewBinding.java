/*
 * Looks up the close button, title, right menu text and subject checkbox in the inflated view and
 * stores them in the new student skill dialog's fields, which initViews and initEvents then use.
 * Unbind nulls them and the target, so it may run only once.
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

public class StudentSkillNewDialog_ViewBinding<T extends StudentSkillNewDialog> implements Unbinder {
  protected T target;

  /**
   * Any missing id or wrong view type throws here, naming the field.
   */
  @UiThread
  public StudentSkillNewDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'tvRightMenu'", TextView.class);
    target.cbCurrentSubject = Utils.findRequiredViewAsType(source, R.id.cb_current_subject, "field 'cbCurrentSubject'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.tvTitle = null;
    target.tvRightMenu = null;
    target.cbCurrentSubject = null;

    this.target = null;
  }
}
