/*
 * Copies the four views that StudentSkillDialog uses from a root view into its fields, and clears
 * them on unbind.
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

public class StudentSkillDialog_ViewBinding<T extends StudentSkillDialog> implements Unbinder {
  protected T target;

  /**
   * Each id must resolve to a view of the given type. The quoted field name only labels the
   * library's error when the lookup fails.
   */
  @UiThread
  public StudentSkillDialog_ViewBinding(T target, View source) {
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
    // Target is set to null at the end of unbind, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.tvTitle = null;
    target.tvRightMenu = null;
    target.cbCurrentSubject = null;

    this.target = null;
  }
}
