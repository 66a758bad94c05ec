/*
 * Assigns the status bar and school name views of SchoolWaitVerifyFragment from the source view,
 * and clears them in unbind.
 */
package com.cmcc.amazingclass.school.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SchoolWaitVerifyFragment_ViewBinding<T extends SchoolWaitVerifyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolWaitVerifyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field statusBar is bound to the view with id status_bar_shadow.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBar'", MainStatusBar.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBar = null;
    target.tvSchoolName = null;

    this.target = null;
  }
}
