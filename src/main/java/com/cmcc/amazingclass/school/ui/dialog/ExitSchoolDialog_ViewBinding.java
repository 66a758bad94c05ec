/*
 * Binds ExitSchoolDialog's exit and cancel buttons from source, failing if either id is absent. It
 * routes their debounced clicks to onViewClicked, which tells the two apart by view id. The button
 * references are stored only so unbind can clear their listeners.
 */
package com.cmcc.amazingclass.school.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ExitSchoolDialog_ViewBinding<T extends ExitSchoolDialog> implements Unbinder {
  protected T target;

  private View btnExitSchoolView;

  private View btnCancelView;

  @UiThread
  public ExitSchoolDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_exit_school, "method 'onViewClicked'");
    btnExitSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: target is nulled at the end, so the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // dialog.
    btnExitSchoolView.setOnClickListener(null);
    btnExitSchoolView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;

    this.target = null;
  }
}
