/*
 * Connects the seven buttons of a ShareParentDialog layout to its onViewClicked method, and later
 * detaches them. The constructor looks up each view by id in source, keeps a reference to it and
 * installs a debounced click listener that forwards the clicked view. unbind removes those
 * listeners and drops the references. It may be called only once per binding.
 */
package com.cmcc.amazingclass.common.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ShareParentDialog_ViewBinding<T extends ShareParentDialog> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Each of the seven view fields holds one looked-up button, so unbind can remove its listener
   * later.
   */
  private View view2131296465;

  private View view2131296460;

  private View view2131296464;

  private View view2131296458;

  private View view2131296463;

  private View view2131296392;

  private View view2131296461;

  @UiThread
  public ShareParentDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the quoted text names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_invite_wx, "method 'onViewClicked'");
    view2131296465 = view;
    // A debouncing listener ignores a click that arrives before the previous one has been handled,
    // so a double tap cannot dismiss and dispatch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_qq, "method 'onViewClicked'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_tzd, "method 'onViewClicked'");
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_ewm, "method 'onViewClicked'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_txl, "method 'onViewClicked'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel button goes to the same handler, which just dismisses for this id.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_qqkj, "method 'onViewClicked'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its reference is dropped; otherwise the view would keep
    // holding an anonymous listener that captures the dialog.
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;

    this.target = null;
  }
}
