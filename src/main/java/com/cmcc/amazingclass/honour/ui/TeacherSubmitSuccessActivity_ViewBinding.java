/*
 * Binds the success screen's status bar and finish button into the activity's fields, and clears
 * them again. The constructor looks each view up by id and casts it, failing with the quoted field
 * name if a view is missing. unbind nulls both fields and the activity reference.
 */
package com.cmcc.amazingclass.honour.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class TeacherSubmitSuccessActivity_ViewBinding<T extends TeacherSubmitSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherSubmitSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The activity reference is nulled below, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.btnFinish = null;

    this.target = null;
  }
}
