/*
 * Binds the single status bar view of StudentScoreReportActivity by id and clears it on unbind;
 * the binding keeps the target until then.
 */
package com.cmcc.amazingclass.report.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class StudentScoreReportActivity_ViewBinding<T extends StudentScoreReportActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public StudentScoreReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow =
        Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'",
            MainStatusBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind has run.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.statusBarShadow = null;

    this.target = null;
  }
}
