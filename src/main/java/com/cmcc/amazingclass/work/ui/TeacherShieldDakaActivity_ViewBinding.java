/*
 * Binds the status bar, reason text field and submit button of the shield screen by id, and
 * releases them in unbind.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class TeacherShieldDakaActivity_ViewBinding<T extends TeacherShieldDakaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherShieldDakaActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw at bind time if an id is absent or its view has a different type.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the second call throws instead of clearing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbind.
    target.statusBarShadow = null;
    target.edit = null;
    target.submit = null;
  }
}
