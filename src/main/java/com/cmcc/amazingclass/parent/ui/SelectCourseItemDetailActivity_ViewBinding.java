/*
 * Binds twelve views of SelectCourseItemDetailActivity, from the toolbar and status row down to
 * the apply button. Each id is looked up in the source view and assigned to the same-named field.
 * unbind nulls every one of those fields and then the target, so it works once per binding.
 */
package com.cmcc.amazingclass.parent.ui;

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

public class SelectCourseItemDetailActivity_ViewBinding<T extends SelectCourseItemDetailActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  @UiThread
  public SelectCourseItemDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws when the id is missing from source or the view has another class, naming
    // the field in the message.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.stateCloseLn = Utils.findRequiredViewAsType(source, R.id.state_close_ln, "field 'stateCloseLn'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.personNumber = Utils.findRequiredViewAsType(source, R.id.person_number, "field 'personNumber'", TextView.class);
    target.personNumberLn = Utils.findRequiredViewAsType(source, R.id.person_number_ln, "field 'personNumberLn'", LinearLayout.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.state = null;
    target.close = null;
    target.stateCloseLn = null;
    target.name = null;
    target.type = null;
    target.time = null;
    target.personNumber = null;
    target.personNumberLn = null;
    target.teacherName = null;
    target.location = null;
    target.bt = null;

    // Cleared last, after the fields, so the guard above trips on any later call.
    this.target = null;
  }
}
