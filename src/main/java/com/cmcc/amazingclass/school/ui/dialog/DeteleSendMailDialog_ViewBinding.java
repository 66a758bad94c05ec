/*
 * Wires a DeteleSendMailDialog to its view. The delete and clean buttons are looked up in source,
 * and the lookup throws if either is missing. Both buttons send debounced clicks to the dialog's
 * onViewClicked. No dialog fields are filled, so the views are held here only for unbind, which
 * detaches the listeners.
 */
package com.cmcc.amazingclass.school.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class DeteleSendMailDialog_ViewBinding<T extends DeteleSendMailDialog> implements Unbinder {
  protected T target;

  private View btnDeleteView;

  private View btnCleanView;

  @UiThread
  public DeteleSendMailDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clean, "method 'onViewClicked'");
    btnCleanView = view;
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
    // A second unbind finds target already null and throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnCleanView.setOnClickListener(null);
    btnCleanView = null;

    this.target = null;
  }
}
