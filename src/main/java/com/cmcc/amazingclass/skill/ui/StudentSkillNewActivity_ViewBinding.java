/*
 * Uses ButterKnife to assign StudentSkillNewActivity's annotated view fields from a source view,
 * and sets them back to null when unbound.
 */
package com.cmcc.amazingclass.skill.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class StudentSkillNewActivity_ViewBinding<T extends StudentSkillNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StudentSkillNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookups fail with an error naming the field when the id is absent from the
    // layout. The typed variants also check the view class.
    target.titleStatusBar = Utils.findRequiredView(source, R.id.title_status_bar, "field 'titleStatusBar'");
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightMenu = Utils.findRequiredViewAsType(source, R.id.tv_right_menu, "field 'tvRightMenu'", TextView.class);
    target.cbCurrentSubject = Utils.findRequiredViewAsType(source, R.id.cb_current_subject, "field 'cbCurrentSubject'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleStatusBar = null;
    target.btnClose = null;
    target.tvTitle = null;
    target.tvRightMenu = null;
    target.cbCurrentSubject = null;

    this.target = null;
  }
}
